/*
 * Immutable record of a title's id, name, category, release date, priority, optional cover URL,
 * acquired flag and download state.
 */
package app.download

import java.util.Date

data class PressTitle(
    val id: Int,
    val title: String,
    val category: Category,
    val releaseDate: Date,
    val priority: Int,
    val coverUrl: String?,
    val isAcquired: Boolean,
    val downloadStatus: DownloadStatus
)
