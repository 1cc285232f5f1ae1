/*
 * Writes messages and optional stack traces to logcat under one tag, skipping any priority the
 * injected predicate rejects.
 */
package app.logging

internal class LogcatHandler(private val predicate: (Int) -> Boolean) {

    fun log(priority: Int, message: String, throwable: Throwable?) {
        if (!predicate(priority)) return
        android.util.Log.println(priority, TAG, message)
        throwable?.let {
            // The stack trace is written as a separate entry with the same priority and tag, after
            // the message.
            android.util.Log.println(priority, TAG, android.util.Log.getStackTraceString(it))
        }
    }

    companion object {
        private const val TAG = "Datadog"
    }
}
