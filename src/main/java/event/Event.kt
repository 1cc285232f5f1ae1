package event

/**
 * A value meant to be handled once, such as a message to show or a screen to open, carried by
 * an observable that may deliver it again (after a configuration change, to a second observer).
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled: Boolean = false
        private set

    /** The content the first time; null on every later call. */
    fun consume(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
