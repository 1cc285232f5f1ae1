package analytics

import android.util.Log

/**
 * The download queue's statistics: each download event (1 started, 2 cancelled, 3 finished) with
 * its id, in the order they came.
 */
object DownloadEvents {
    const val STARTED = 1
    const val CANCELLED = 2
    const val FINISHED = 3

    private val events = mutableListOf<Pair<Int, Int>>()

    @Synchronized
    fun log(event: Int, id: Int) {
        events += event to id
        Log.d("DownloadEvents", "event $event for $id")
    }

    @Synchronized
    fun count(event: Int, id: Int): Int = events.count { it.first == event && it.second == id }
}
