/*
 * Declares the logging contract: tagged methods for several levels, untagged debug, fatal and
 * exception logging, a flush, and vararg variants for info, warn and error. Only log has a body,
 * and it relies on the implementer's debug.
 */
package app.log

interface Logger {
    fun verbose(tag: String, message: String?)

    fun trace(tag: String, message: String?)

    fun notice(tag: String, message: String?)

    fun info(tag: String, message: String?)

    fun warn(tag: String, message: String?, exception: Throwable? = null)

    fun error(tag: String, exception: Throwable?)

    fun debugTagged(tag: String, message: String?)

    fun debug(message: String)

    fun fatal(exception: Throwable?)

    fun logException(exception: Throwable?)

    fun flush()

    /**
     * Logs a message at the debug level, without a tag.
     */
    fun log(message: String) {
        debug(message)
    }


    /**
     * The args are passed through as given; how they combine with the message is left to each
     * implementation.
     */
    fun infoWithArgs(message: String?, vararg args: Any?)

    fun warnWithArgs(exception: Throwable?, message: String?, vararg args: Any?)

    fun errorWithArgs(exception: Throwable?, message: String?, vararg args: Any?)
}
