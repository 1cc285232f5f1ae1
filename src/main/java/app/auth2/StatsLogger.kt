package app.auth2

import android.util.Log

/** The content SDK's reading stats: which content the screen shows, and whether it started (1), is still shown (2) or ended (3). */
object StatsLogger {
    fun log(contentId: Int, kind: Int) {
        Log.i("Stats", "content $contentId event $kind")
    }
}
