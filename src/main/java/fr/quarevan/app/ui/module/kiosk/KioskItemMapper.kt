/*
 * Converts a PressTitle into a DisplayItem for the kiosk list. It first derives an ItemStatus from
 * the acquisition flag and the download status. It then picks a localized status string from that
 * ItemStatus and formats the release date. Finally it packs these with the id, title and cover
 * URL. The Resources given at construction are used only for the status strings.
 */
package fr.quarevan.app.ui.module.kiosk

import app.download.DownloadStatus
import app.download.PressTitle
import uimodel.DisplayItem
import uimodel.ItemStatus
import android.content.res.Resources
import fr.quarevan.app.R
import java.text.DateFormat
import kotlin.NoWhenBranchMatchedException

class KioskItemMapper(val resources: Resources) {
    fun toUiModel(pressTitle: PressTitle): DisplayItem {
        // Branches are tested top-down and the first match wins, so an acquired, finished title is
        // caught before the plain Finished check below.
        val status =
            when {
                pressTitle.isAcquired && pressTitle.downloadStatus == DownloadStatus.Finished ->
                    ItemStatus.LoadingStatus

                pressTitle.downloadStatus is DownloadStatus.Pending || pressTitle.downloadStatus is DownloadStatus.Paused ->
                    ItemStatus.WarningStatus

                // A real progress value becomes a bar, e.g. 40 gives ProgressStatus(40), while -1
                // falls back to WarningStatus.
                pressTitle.downloadStatus is DownloadStatus.Downloading ->
                    (pressTitle.downloadStatus as DownloadStatus.Downloading).progress
                        .takeIf { it != -1 }
                        ?.let { ItemStatus.ProgressStatus(it) }
                        ?: ItemStatus.WarningStatus

                pressTitle.downloadStatus is DownloadStatus.Finished ->
                    ItemStatus.LoadingStatus

                pressTitle.downloadStatus is DownloadStatus.Failed ||
                    pressTitle.downloadStatus is DownloadStatus.Cancelled ||
                    pressTitle.downloadStatus is DownloadStatus.NotDownloaded ->
                    ItemStatus.IdleStatus

                else -> throw NoWhenBranchMatchedException()
            }

        // A missing cover becomes an empty string, so DisplayItem always receives a non-null URL.
        val imageUrl = pressTitle.coverUrl ?: ""
        val title = pressTitle.title
        // Uses the default locale's medium date style.
        val date =
            DateFormat
                .getDateInstance(DateFormat.MEDIUM)
                .format(pressTitle.releaseDate)
        // The title is passed as the format argument of each string; ProgressStatus and
        // WarningStatus share the same progress text.
        val statusText =
            when (status) {
                is ItemStatus.IdleStatus -> {
                    resources.getString(R.string.kiosk_idle, title)
                }

                is ItemStatus.LoadingStatus -> {
                    resources.getString(R.string.kiosk_read, title)
                }

                is ItemStatus.ProgressStatus,
                is ItemStatus.WarningStatus,
                -> {
                    resources.getString(R.string.kiosk_progress, title)
                }
            }

        // Arguments in DisplayItem's order: id, title, formatted date, status text, status, image
        // URL.
        return DisplayItem(pressTitle.id, pressTitle.title, date, statusText, status, imageUrl)
    }
}
