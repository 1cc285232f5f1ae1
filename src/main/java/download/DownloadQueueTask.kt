package download

import android.util.Log
import download.DownloadQueue.DownloadStatus
import analytics.DownloadEvents

/**
 * kind 0 expects target to be a DownloadTask and starts it. Any other kind passes target to
 * a Didomi SDK internal. A target of the wrong type for its kind throws ClassCastException.
 */
class DownloadQueueTask(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val self = target as DownloadTask
                val listener = self.listener
                val model = self.downloadModel
                val queue = listener.queue
                val id = model.id
                // Only announce the start when no other entry with this id is already downloading
                val sameId = queue.filter { it.id == id }
                // This check comes before the status change below. If this entry is in the queue,
                // setting DOWNLOADING first would make it count itself, and the start would never
                // be announced.
                if (sameId.none { it.status == DownloadStatus.DOWNLOADING }) {
                    DownloadEvents.log(1, id)
                    for (downloadListener in listener.listeners) {
                        downloadListener.onStarted(id)
                    }
                }
                model.status = DownloadStatus.DOWNLOADING
                // "Queue" counts pending and both paused states together.
                val message =
                    StringBuilder().append("START | Queue: ")
                        .append(queue.count { it.status == DownloadStatus.PENDING || it.status == DownloadStatus.PAUSED || it.status == DownloadStatus.PAUSED_FOR_NETWORK })
                        .append(" - Downloading: ").append(queue.count { it.status == DownloadStatus.DOWNLOADING })
                        .append(" - Finished: ").append(queue.count { it.status == DownloadStatus.FINISHED }).toString()
                Log.d("momentDownloader", message)
                val scheduler = listener.scheduler
                // Keep processing while the queue still has unfinished entries
                if (!scheduler.isRunning && queue.count { it.status == DownloadStatus.FINISHED } != queue.size) {
                    val runnable = listener.processRunnable
                    if (!scheduler.isRunning) {
                        scheduler.handler.post(runnable)
                        // isRunning is set right after posting, so a later start does not post the
                        // runnable again.
                        scheduler.isRunning = true
                    }
                }
                return
            }

            else -> {
                // R8 merged a Didomi SDK internal here (io.didomi.sdk.c5.h); the app posts only kind 0.
                return
            }
        }
    }
}
