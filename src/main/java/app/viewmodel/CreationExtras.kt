package app.viewmodel

/**
 * A key/value set of extra information a [androidx.lifecycle.ViewModelProvider.Factory]
 * can use to create or retrieve an existing [androidx.lifecycle.ViewModel].
 *
 * You access values in `CreationExtras` by the [Key].
 *
 * You use [MutableCreationExtras] to add new content to this collection.
 */
public abstract class CreationExtras internal constructor() {
    /**
     * The [Key] of an element to access.
     *
     * The key for the extra works as a unique identifier used for [CreationExtras] or
     * [MutableCreationExtras] entries' value access or assignment.
     */
    public interface Key<T>

    /**
     * Empty [CreationExtras] does not contain any [extras][Key].
     */
    public object Empty : CreationExtras() {
        /**
         * Answers null for every key without consulting the inherited map; copying constructors
         * read that map directly instead of calling get.
         */
        override fun <T> get(key: Key<T>): T? = null
    }

    /**
     * A map of extras.
     */
    val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Returns the [value][T] of an element with the given [key] or
     * `null` if no such element is found.
     */
    public abstract operator fun <T> get(key: Key<T>): T?
}
