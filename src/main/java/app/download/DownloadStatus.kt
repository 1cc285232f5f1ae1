/*
 * Closed set of download states; only Downloading carries data, a progress value that defaults to
 * -1 when none is given.
 */
package app.download

sealed class DownloadStatus {
    data object Pending : DownloadStatus()

    data class Downloading(val progress: Int = -1) : DownloadStatus()

    data object Failed : DownloadStatus()

    data object Paused : DownloadStatus()

    data object Finished : DownloadStatus()

    data object Cancelled : DownloadStatus()

    data object NotDownloaded : DownloadStatus()
}
