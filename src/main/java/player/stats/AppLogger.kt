package player.stats

import android.util.Log

/** The stats screen's error log. */
object AppLogger {
    fun e(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}
