/*
 * Measures a single child with a maximum width 40 px above the incoming limit, then reports the
 * child's own size.
 */
package app.ordertracking.ui

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import ordertracking.ui.PlacementBlock

internal class OrderTrackingLayoutMeasure :
    (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(
        layout: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val originalWidth = constraints.maxWidth
        // Lets the content grow 40 px wider than the incoming constraints allow
        val adjustedWidth = originalWidth + 40
        // Only maxWidth changes; the other bounds are kept, so a maxWidth of 300 becomes 340.
        val placeable = measurable.measure(
            constraints.copy(maxWidth = adjustedWidth)
        )
        // The reported size is the child's, so it may exceed the incoming maxWidth.
        return layout.layout(placeable.width, placeable.height, placementBlock = PlacementBlock(placeable, 1))
    }
}
