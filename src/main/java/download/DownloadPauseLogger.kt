/*
 * Logs a debug summary of the task's download queue on pause, without changing any entry.
 */
package download

import android.util.Log
import download.DownloadQueue.DownloadStatus

class DownloadPauseLogger(private val task: DownloadTask) : Runnable {
    override fun run() {
        val queue = task.listener.queue
        // Queue counts PENDING, PAUSED and PAUSED_FOR_NETWORK together, while Downloading and
        // Finished count one status each, so entries in any other status appear in no figure.
        val message =
            StringBuilder().append("PAUSE | Queue: ")
                .append(queue.count { it.status == DownloadStatus.PENDING || it.status == DownloadStatus.PAUSED || it.status == DownloadStatus.PAUSED_FOR_NETWORK })
                .append(" - Downloading: ").append(queue.count { it.status == DownloadStatus.DOWNLOADING })
                .append(" - Finished: ").append(queue.count { it.status == DownloadStatus.FINISHED }).toString()
        Log.d("momentDownloader", message)
    }
}
