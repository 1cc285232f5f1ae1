/*
 * Reads the acquired items from the app state and orders them with AcquiredItemComparator. Each
 * item is mapped to a PressTitle, then the list is sorted again newest first. The result is empty
 * when content or the acquired items are null.
 */
package app.auth

import app.download.PressTitle
import app.state.AppState
import sdk.core.AppContainer
import java.util.Comparator

class LoadDownloadItems(private val repository: DownloadRepositoryImpl) {

    fun load(): List<PressTitle> {
        // The second sort decides the final order. Because sortedWith is stable, the first
        // ordering survives only among titles with equal release dates.
        return (AppContainer.store().state!! as AppState)
            .content
            ?.acquiredItems
            ?.sortedWith(AcquiredItemComparator())
            ?.map { it.toDownloadItem() }
            .orEmpty()
            .sortedWith(DescendingDateComparator())

    }

    class DescendingDateComparator : Comparator<PressTitle> {
        override fun compare(lhs: PressTitle, rhs: PressTitle): Int {
            // The arguments are swapped, so the order is descending. A newer rhs gives a positive
            // value and puts lhs after it.
            return compareValues(rhs.releaseDate, lhs.releaseDate)
        }
    }

}
