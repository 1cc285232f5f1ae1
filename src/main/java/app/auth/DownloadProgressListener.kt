/*
 * Feeds download-queue events for one item into a DownloadStateHolder and ignores events for any
 * other id. Finished, error and cancelled events remove this listener from the queue, so nothing
 * arrives after the first of them.
 */
package app.auth

import app.download.DownloadStatus
import app.partner.KioskRepositoryImpl
import download.DownloadManager
import download.DownloadQueue
import download.DownloadListener
import press.CategoryItem

class DownloadProgressListener(
    private val item: CategoryItem,
    private val callback: KioskRepositoryImpl.DownloadStateHolder
) : DownloadListener {

    override fun onStarted(i: Int) {
        if (i == item.id) {
            // -1 marks a download that has started but has no progress yet.
            callback.downloadState.value = DownloadStatus.Downloading(-1)
        }
    }

    override fun onFinished(i: Int) {
        if (i == item.id) {
            DownloadManager.queue.removeListener(this)
            callback.setDownloaded()
        }
    }

    override fun onProgress(i: Int, f: Float) {
        if (i == item.id) {
            // The progress is truncated, so 42.9 becomes 42.
            callback.downloadState.value = DownloadStatus.Downloading(f.toInt())
        }
    }

    override fun onError(i: Int, error: DownloadQueue.DownloadError) {
        if (i == item.id) {
            DownloadManager.queue.removeListener(this)
            when (error) {
                // A file that is already downloaded counts as success. Every other error returns
                // the holder to idle.
                DownloadQueue.DownloadError.FILE_ALREADY_DOWNLOADED -> callback.setDownloaded()
                else -> callback.setIdle()
            }
        }
    }


    override fun onCancelled(i: Int) {
        if (i == item.id) {
            DownloadManager.queue.removeListener(this)
            callback.downloadState.value = DownloadStatus.Cancelled
        }
    }
}
