/*
 * Lazy list builder that emits one LapItemContent row for each entry in the shared lap list.
 */
package app.stopwatch

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class LazyListContent(
    private val items: MutableState<List<String>>
) : Function1<LazyListScope, Unit> {
    override fun invoke(param: LazyListScope) {
        // The count comes from items.value, which is read here, so assigning a new list rebuilds
        // the rows. Each row gets the whole state and its index.
        param.items(
            count = items.value.size,
            itemContent = { index ->
                LapItemContent(
                    laps = items,
                    index = index,
                )
            },
        )
    }
}
