/*
 * Positions the three children measured by CenteredThreeColumnMeasurePolicy, centering each one
 * vertically in the row height. The side children sit in equal side columns at the two edges, and
 * the middle child is centered across the full width.
 */
package layout

import androidx.compose.ui.layout.Placeable

class CenteredPlacementBlock(
    private val leftPlaceable: Placeable,
    private val sideWidth: Int,
    private val height: Int,
    private val centerPlaceable: Placeable,
    private val totalWidth: Int,
    private val rightPlaceable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            // placeRelative mirrors x in right-to-left layouts, so there this child lands in the
            // right-hand side column.
            leftPlaceable.placeRelative(
                x = (sideWidth - leftPlaceable.width) / 2,
                y = (height - leftPlaceable.height) / 2
            )
            centerPlaceable.place(
                x = (totalWidth - centerPlaceable.width) / 2,
                y = (height - centerPlaceable.height) / 2
            )
            // The x offset starts the last side column, then centers the child inside it:
            // totalWidth 300, sideWidth 80 and a 60-wide child give 220 + 10 = 230.
            rightPlaceable.placeRelative(
                x = (totalWidth - sideWidth) + (sideWidth - rightPlaceable.width) / 2,
                y = (height - rightPlaceable.height) / 2
            )
        }
    }
}
