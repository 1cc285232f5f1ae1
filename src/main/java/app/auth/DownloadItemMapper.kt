/*
 * Converts a CategoryItem into a PressTitle. It picks the category name and the cover URL, then
 * derives a download status. The status comes from three sources checked in turn: the stored
 * content in the app state, the live tasks in DownloadManager, and whether the item's media files
 * exist on disk. The queue status is then turned into the UI's DownloadStatus.
 */
package app.auth

import app.download.Category
import app.download.DownloadStatus
import app.download.PressTitle
import app.state.AppState
import download.DownloadManager
import download.DownloadQueue
import java.io.File
import kotlin.NoWhenBranchMatchedException
import press.CategoryItem
import sdk.core.AppContainer

fun CategoryItem.toDownloadItem(): PressTitle {
    val titleId = this.id
    val titleName = this.name
    val imCategory = this.categoryInfo
    val defaultCategoryName = this.categoryName
    // Uses the first info title. It falls back to categoryName when categoryInfo, its infos or
    // that title is null.
    val resolvedCategoryName = imCategory?.infos?.firstOrNull()?.title ?: defaultCategoryName
    // The category id becomes 0 when there is no category info.
    val category = Category(resolvedCategoryName, imCategory?.id ?: 0)
    val date = this.releaseDate
    val titlePriority = this.priority
    // media type 1 is the phone cover
    val coverUrl = this.medias.filter { it.type == 1 }.firstOrNull()?.downloadUrl
    val isTitleDownloadable = this.isDownloadable

    // Requires a non-null store state, or `!!` throws. Null content, or no stored item for this
    // id, means NOT_DOWNLOADED.
    val content = (AppContainer.store().state!! as AppState).content
    val status = if (content != null) {
        val stored = content.getContentItemAt(this.id)
        if (stored != null) {
            // Only a stored parent of type DOWNLOADABLE is checked against tasks and files; every
            // other type is NOT_DOWNLOADED.
            when (AppContainer.ContentType.fromValue(stored.parentType)) {
                AppContainer.ContentType.DOWNLOADABLE -> {
                    val files = this.getMedia()
                    val itemId = this.id
                    val tasks = DownloadManager.tasks
                    // The branches are checked in order, so the first match wins. If this id has
                    // one DOWNLOADING task and one FAILED task, the result is DOWNLOADING.
                    // PAUSED_FOR_NETWORK is reported as PENDING.
                    when {
                        tasks.any { it.id == itemId && it.status == DownloadQueue.DownloadStatus.DOWNLOADING } -> DownloadQueue.DownloadStatus.DOWNLOADING
                        tasks.any { it.id == itemId && it.status == DownloadQueue.DownloadStatus.CANCELLED } -> DownloadQueue.DownloadStatus.CANCELLED
                        tasks.any { it.id == itemId && it.status == DownloadQueue.DownloadStatus.FAILED } -> DownloadQueue.DownloadStatus.FAILED
                        tasks.any { it.id == itemId && it.status == DownloadQueue.DownloadStatus.PAUSED } -> DownloadQueue.DownloadStatus.PAUSED
                        tasks.any {
                            it.id == itemId && (it.status == DownloadQueue.DownloadStatus.PENDING || it.status == DownloadQueue.DownloadStatus.PAUSED_FOR_NETWORK)
                        } -> DownloadQueue.DownloadStatus.PENDING
                        // This is reached only when no task for this id matches. `all` is true for
                        // an empty list, so an item with no media counts as FINISHED.
                        files.all { File(it.filePath).exists() } -> DownloadQueue.DownloadStatus.FINISHED
                        else -> DownloadQueue.DownloadStatus.NOT_DOWNLOADED
                    }
                }
                else -> DownloadQueue.DownloadStatus.NOT_DOWNLOADED
            }
        } else {
            DownloadQueue.DownloadStatus.NOT_DOWNLOADED
        }
    } else {
        DownloadQueue.DownloadStatus.NOT_DOWNLOADED
    }

    // mapped by the declaration order of DownloadQueue.DownloadStatus
    val downloadState = when (status.ordinal) {
        0 -> DownloadStatus.Pending
        1 -> DownloadStatus.Downloading(-1)
        2, 3 -> DownloadStatus.Paused
        4 -> DownloadStatus.Cancelled
        5 -> DownloadStatus.Finished
        6 -> DownloadStatus.Failed
        7 -> DownloadStatus.NotDownloaded
        else -> throw NoWhenBranchMatchedException()
    }

    return PressTitle(
        id = titleId,
        title = titleName,
        category = category,
        releaseDate = date,
        priority = titlePriority,
        coverUrl = coverUrl,
        isAcquired = isTitleDownloadable,
        downloadStatus = downloadState
    )
}
