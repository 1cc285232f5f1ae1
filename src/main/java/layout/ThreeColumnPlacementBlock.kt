/*
 * Positions the children measured by ThreeColumnMeasurePolicy: the left child at the start, the
 * middle child one spacing after it, and the right child flush with the far edge. Each child is
 * centered vertically in the row height.
 */
package layout

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class ThreeColumnPlacementBlock(
    private val leftPlaceable: Placeable,
    private val height: Int,
    private val centerPlaceable: Placeable,
    private val scope: MeasureScope,
    private val spacing: Dp,
    private val rightPlaceable: Placeable,
    private val totalWidth: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            // place does not mirror in right-to-left layouts, so this order holds in either
            // direction.
            leftPlaceable.place(
                x = 0,
                y = (height - leftPlaceable.height) / 2
            )
            centerPlaceable.place(
                x = with(scope) { spacing.roundToPx() } + leftPlaceable.width,
                y = (height - centerPlaceable.height) / 2
            )
            rightPlaceable.place(
                x = totalWidth - rightPlaceable.width,
                y = (height - rightPlaceable.height) / 2
            )
        }
    }
}
