/*
 * Forwards every overridden Logger call to the wrapped app logger first. Then, when sdkLogger has
 * been set, it repeats the call on the Datadog SDK logger at a mapped Android priority. Logger
 * members not overridden here are delegated straight to appLogger through `by` and never reach the
 * SDK. Tagged calls send the tag as a "tag" attribute, and the *WithArgs calls format their
 * message before sending it.
 */
package app.datadog

import android.util.Log
import app.log.Logger
import com.datadog.android.log.Logger as SdkLogger

class DatadogLogger(
    val appLogger: Logger,
) : Logger by appLogger {
    /**
     * Null until assigned from outside; while null, records reach only appLogger.
     */
    var sdkLogger: SdkLogger? = null

    // Each record goes to the app's logger and, once the start has set it, to the SDK's logger.
    private fun toSdk(priority: Int, message: String?, throwable: Throwable? = null, tag: String? = null) {
        // A null message is sent as an empty string, and a call without a tag sends an empty
        // attribute map.
        sdkLogger?.log(priority, message.orEmpty(), throwable, tag?.let { mapOf("tag" to it) } ?: emptyMap())
    }

    /**
     * Returns the message unchanged when there are no args or a single null arg. Otherwise it
     * applies String.format and falls back to the raw message if formatting throws, so format("%d
     * items", arrayOf("x")) yields "%d items".
     */
    private fun format(message: String?, args: Array<out Any?>): String? =
        if (args.isEmpty() || (args.size == 1 && args[0] == null)) message else runCatching { message.orEmpty().format(*args) }.getOrDefault(message)

    override fun verbose(tag: String, message: String?) = appLogger.verbose(tag, message).also { toSdk(Log.VERBOSE, message, tag = tag) }

    override fun trace(tag: String, message: String?) = appLogger.trace(tag, message).also { toSdk(Log.VERBOSE, message, tag = tag) }

    override fun notice(tag: String, message: String?) = appLogger.notice(tag, message).also { toSdk(Log.INFO, message, tag = tag) }

    override fun info(tag: String, message: String?) = appLogger.info(tag, message).also { toSdk(Log.INFO, message, tag = tag) }

    override fun warn(tag: String, message: String?, exception: Throwable?) = appLogger.warn(tag, message, exception).also { toSdk(Log.WARN, message, exception, tag) }

    /**
     * The SDK text is the exception's message, or empty when the exception or its message is null.
     */
    override fun error(tag: String, exception: Throwable?) = appLogger.error(tag, exception).also { toSdk(Log.ERROR, exception?.message, exception, tag) }

    override fun debugTagged(tag: String, message: String?) = appLogger.debugTagged(tag, message).also { toSdk(Log.DEBUG, message, tag = tag) }

    override fun debug(message: String) = appLogger.debug(message).also { toSdk(Log.DEBUG, message) }

    /**
     * Routed through debug, so it reaches the SDK at DEBUG priority.
     */
    override fun log(message: String) = debug(message)

    /**
     * Fatal reports use ASSERT, the highest Android priority.
     */
    override fun fatal(exception: Throwable?) = appLogger.fatal(exception).also { toSdk(Log.ASSERT, exception?.message, exception) }

    override fun logException(exception: Throwable?) = appLogger.logException(exception).also { toSdk(Log.ERROR, exception?.message, exception) }

    override fun infoWithArgs(message: String?, vararg args: Any?) = appLogger.infoWithArgs(message, *args).also { toSdk(Log.INFO, format(message, args)) }

    override fun warnWithArgs(exception: Throwable?, message: String?, vararg args: Any?) =
        appLogger.warnWithArgs(exception, message, *args).also { toSdk(Log.WARN, format(message, args), exception) }

    override fun errorWithArgs(exception: Throwable?, message: String?, vararg args: Any?) =
        appLogger.errorWithArgs(exception, message, *args).also { toSdk(Log.ERROR, format(message, args), exception) }
}
