package app.log

import android.util.Log

/**
 * The app's [Logger] on Android's log (logcat). Messages without a tag go under [DEFAULT_TAG];
 * the `*WithArgs` variants format the message with [String.format] when arguments are given.
 */
class AndroidLogger : Logger {

    override fun verbose(tag: String, message: String?) {
        Log.v(tag, message.orEmpty())
    }

    override fun trace(tag: String, message: String?) {
        Log.v(tag, message.orEmpty())
    }

    override fun notice(tag: String, message: String?) {
        Log.i(tag, message.orEmpty())
    }

    override fun info(tag: String, message: String?) {
        Log.i(tag, message.orEmpty())
    }

    override fun warn(tag: String, message: String?, exception: Throwable?) {
        Log.w(tag, message.orEmpty(), exception)
    }

    override fun error(tag: String, exception: Throwable?) {
        Log.e(tag, exception?.message.orEmpty(), exception)
    }

    override fun debugTagged(tag: String, message: String?) {
        Log.d(tag, message.orEmpty())
    }

    override fun debug(message: String) {
        Log.d(DEFAULT_TAG, message)
    }

    override fun fatal(exception: Throwable?) {
        Log.wtf(DEFAULT_TAG, exception?.message.orEmpty(), exception)
    }

    override fun logException(exception: Throwable?) {
        Log.e(DEFAULT_TAG, exception?.message.orEmpty(), exception)
    }

    /** Logcat writes each line at once: nothing is buffered. */
    override fun flush() = Unit

    override fun infoWithArgs(message: String?, vararg args: Any?) {
        Log.i(DEFAULT_TAG, format(message, args))
    }

    override fun warnWithArgs(exception: Throwable?, message: String?, vararg args: Any?) {
        Log.w(DEFAULT_TAG, format(message, args), exception)
    }

    override fun errorWithArgs(exception: Throwable?, message: String?, vararg args: Any?) {
        Log.e(DEFAULT_TAG, format(message, args), exception)
    }

    private fun format(message: String?, args: Array<out Any?>): String {
        val text = message.orEmpty()
        // A message given without arguments (or with a single null one) is logged as it is, so a
        // literal "%" in it does not break the line.
        if (args.isEmpty() || (args.size == 1 && args[0] == null)) return text
        return try {
            text.format(*args)
        } catch (e: java.util.IllegalFormatException) {
            "$text ${args.joinToString()}"
        }
    }

    private companion object {
        const val DEFAULT_TAG = "Quarevan"
    }
}
