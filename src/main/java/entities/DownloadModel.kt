package entities

import download.DownloadQueue
import java.io.File

/**
 * One file to download: its id (a title or a PDF), its group (a page or a part of that id), where
 * it comes from and where it goes. The bytes land in [tempFilePath] first, so a download that
 * stops keeps them and resumes from [resumeOffset].
 */
class DownloadModel(
    val id: Int,
    val group: Int,
    val url: String,
    val filePath: String,
    @Volatile var totalBytes: Long = 0L,
) {
    val secondaryId: Int get() = group

    // Read by the worker thread on every chunk while the main thread may change it.
    @Volatile var status: DownloadQueue.DownloadStatus = DownloadQueue.DownloadStatus.PENDING

    @Volatile var downloadedBytes: Long = 0L

    fun tempFilePath(): String = "$filePath.part"

    /** The bytes already in the temp file: where a resumed download starts. */
    fun resumeOffset(): Long = File(tempFilePath()).length()
}
