package app.viewmodel

/**
 * A [CreationExtras] implementation allowing changing of the stored extras.
 */
public class MutableCreationExtras : CreationExtras {
    /**
     * Constructs an empty [MutableCreationExtras] with no contained extras.
     */
    internal constructor() : this(CreationExtras.Empty)

    /**
     * Constructs a new [MutableCreationExtras] that contains all extras from the
     * provided [initialExtras].
     */
    internal constructor(initialExtras: CreationExtras) {
        // Copies the entries, so later sets here leave initialExtras unchanged; the values
        // themselves are shared.
        map.putAll(initialExtras.map)
    }

    /**
     * Returns the [value][T] of an element with the given [key] or
     * `null` if no such element is found.
     */
    override fun <T> get(key: Key<T>): T? {
        // Unchecked cast; it holds for entries added through set, which ties each value to its
        // key's type.
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * Sets a [value] for the provided [key].
     */
    internal operator fun <T> set(key: Key<T>, value: T) {
        // A null value is stored too, and get then cannot tell it apart from a missing key.
        map[key] = value
    }
}
