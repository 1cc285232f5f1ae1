/*
 * Holds a lazy-list item lambda that places one content composable inside a full-width box, pinned
 * to the box's end edge.
 */
package app.alrivio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import unnamed.content as ContentComposable

object AlriVioComposables {

    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The child's own align modifier overrides the box's TopStart default, so the content
            // sits vertically centered at the end.
            ContentComposable(
                modifier = Modifier.align(Alignment.CenterEnd),
            )
        }
    }
}
