package network

import download.DownloadQueue
import download.DownloadTask

/**
 * Posted to the main looper when the connection drops during a download. The model stays queued as
 * PAUSED_FOR_NETWORK with its temp file, so the next start resumes it with a Range request.
 */
class NetworkErrorTask(private val task: DownloadTask) : Runnable {
    override fun run() {
        val model = task.downloadModel
        task.listener.listeners.forEach { it.onError(model.id, DownloadQueue.DownloadError.NETWORK_ERROR) }
    }
}
