/*
 * Placement block that places one placeable at the offset the alignment computes from the
 * placeable's size, the target size and the layout direction.
 */
package app.ordertracking.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal class SheetPlacementLambda(
    private val placeable: Placeable,
    private val alignment: Alignment,
    private val size: IntSize,
    private val layoutDirection: LayoutDirection,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(
        scope: Placeable.PlacementScope,
    ) {
        with(scope) {
            // With Alignment.Center, a 60 by 20 placeable in a 100 by 40 area goes to offset (20,
            // 10).
            placeable.place(
                alignment.align(IntSize(placeable.width, placeable.height), size, layoutDirection),
            )
        }
    }
}
