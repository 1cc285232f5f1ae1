package ordertracking.ui

import androidx.compose.ui.layout.Placeable

/**
 * Places the tracking layout's single child at the layout's origin (OrderTrackingLayoutMeasure);
 * [kind] tells the R8-merged placement blocks apart and only the first kind, 1, is written.
 */
class PlacementBlock(private val placeable: Placeable, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, 0) }
    }
}
