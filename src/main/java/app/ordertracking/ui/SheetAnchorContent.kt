/*
 * Turns the optional placeable's pixel size into dp using the current density and passes it to
 * content; without a placeable, content gets DpSize.Unspecified.
 */
package app.ordertracking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

@Composable
internal fun SheetAnchorContent(
    content: @Composable (DpSize) -> Unit,
    placeable: Placeable?,
) {
    val measuredSize = placeable?.let {
        IntSize(
            width = it.width,
            height = it.height,
        )
    }
    val measuredDpSize = if (measuredSize != null) {
        with(LocalDensity.current) {
            // At density 2.0, a 300 by 120 pixel placeable becomes 150 by 60 dp.
            DpSize(measuredSize.width.toDp(), measuredSize.height.toDp())
        }
    } else {
        null
    }
    content(measuredDpSize ?: DpSize.Unspecified)
}
