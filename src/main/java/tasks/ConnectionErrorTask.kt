package tasks

import download.DownloadQueue
import download.DownloadTask

/**
 * Posted to the main looper when the server answers a download with neither 200 nor 206: the model
 * fails and leaves the queue, its listeners are told, and the next queued download may start.
 */
class ConnectionErrorTask(private val task: DownloadTask, private val code: Int) : Runnable {
    override fun run() {
        val queue = task.listener
        val model = task.downloadModel
        android.util.Log.d("downloader", "connection error $code for ${model.url}")
        model.status = DownloadQueue.DownloadStatus.FAILED
        queue.applyAction(DownloadQueue.QueueAction.REMOVE, model)
        queue.listeners.forEach { it.onError(model.id, DownloadQueue.DownloadError.CONNECTION_ERROR) }
    }
}
