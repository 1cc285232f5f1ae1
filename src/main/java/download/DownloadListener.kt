package download

import download.DownloadQueue.DownloadError

/**
 * Told by the download queue, on the main looper, what becomes of each download, by its id.
 */
interface DownloadListener {
    fun onStarted(i: Int)

    fun onProgress(i: Int, f: Float)

    fun onFinished(i: Int)

    fun onError(i: Int, error: DownloadError)

    fun onCancelled(i: Int)
}
