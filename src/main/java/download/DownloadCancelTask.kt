/*
 * Cancels one download: it finds the queue entry whose id and secondaryId both match the task's
 * model, removes it through the listener, cleans it up, then logs analytics code 2 and a debug
 * queue summary. If nothing matches, it does nothing.
 */
package download

import android.util.Log
import download.DownloadQueue.DownloadStatus
import analytics.DownloadEvents

class DownloadCancelTask(private val task: DownloadTask) : Runnable {
    override fun run() {
        val listener = task.listener
        val model = task.downloadModel
        val queue = listener.queue
        val target = queue.firstOrNull { it.id == model.id && it.secondaryId == model.secondaryId }
        if (target != null) {
            listener.update(DownloadQueue.QueueAction.REMOVE, target)
            DownloadQueue.cleanUp(target)
            DownloadEvents.log(2, model.id)
            // The Queue figure adds up PENDING, PAUSED and PAUSED_FOR_NETWORK entries.
            val message =
                StringBuilder().append("CANCEL | Queue: ")
                    .append(queue.count { it.status == DownloadStatus.PENDING || it.status == DownloadStatus.PAUSED || it.status == DownloadStatus.PAUSED_FOR_NETWORK })
                    .append(" - Downloading: ").append(queue.count { it.status == DownloadStatus.DOWNLOADING })
                    .append(" - Finished: ").append(queue.count { it.status == DownloadStatus.FINISHED }).toString()
            Log.d("momentDownloader", message)
        }
    }
}
