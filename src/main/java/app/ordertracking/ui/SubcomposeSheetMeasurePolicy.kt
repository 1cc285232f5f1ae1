/*
 * Measure policy for a SubcomposeLayout that measures a header slot first and passes its size, in
 * dp, to a body slot. The layout then takes the body's size alone. The header is measured but
 * never placed, so it serves only as a size reference. SheetAnchorContent converts its placeable
 * to a DpSize, and SheetPlacementLambda positions the body.
 */
package app.ordertracking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal class SubcomposeSheetMeasurePolicy(
    private val headerContent: @Composable () -> Unit,
    private val bodyContent: @Composable (DpSize) -> Unit,
    private val alignment: Alignment,
    private val layoutDirection: LayoutDirection,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints,
    ): MeasureResult {
        // The first slot is measured only so that its size can be handed to the second one.
        val headerPlaceable = scope.subcompose(
            slotId = SheetMeasureSlot.MEASURED,
            content = { headerContent() },
        ).firstOrNull()?.measure(constraints)
        // The body is composed after the header because its content reads headerPlaceable. Both
        // slots get the same incoming constraints. The body must emit at least one node for [0].
        // An empty header gives null through firstOrNull and reaches the body as
        // DpSize.Unspecified.
        val placeable = scope.subcompose(
            slotId = SheetMeasureSlot.CONTENT,
            content = {
                SheetAnchorContent(
                    content = bodyContent,
                    placeable = headerPlaceable,
                )
            },
        )[0].measure(constraints)
        // The layout is exactly the body's size, so any alignment places the body at offset zero.
        val result = IntSize(
            width = placeable.width,
            height = placeable.height,
        )
        return scope.layout(
            width = result.width,
            height = result.height,
            placementBlock = SheetPlacementLambda(
                placeable = placeable,
                alignment = alignment,
                size = result,
                layoutDirection = layoutDirection,
            ),
        )
    }
}
