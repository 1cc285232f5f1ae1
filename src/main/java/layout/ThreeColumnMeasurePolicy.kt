/*
 * Measures three children for a row packed from the left. The side children are measured first
 * against an equal share of the width, and the middle child then receives whatever remains after
 * both sides and two spacings. The tallest child sets the row height, and
 * ThreeColumnPlacementBlock positions the results.
 */
package layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max

class ThreeColumnMeasurePolicy(private val spacing: Dp) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val totalWidth = constraints.maxWidth
        // With 330 px and 10 px spacing, each side may take up to (330 - 20) / 3 = 103.
        val sideWidth = max((totalWidth - spacing.roundToPx() * 2) / measurables.size, 0)

        val leftPlaceable =
            measurables[0].measure(constraints.copy(minWidth = 0, maxWidth = sideWidth))
        val rightPlaceable =
            measurables[2].measure(constraints.copy(minWidth = 0, maxWidth = sideWidth))
        val x = leftPlaceable.width + rightPlaceable.width
        // Uses the real side widths, floored at zero: sides of 60 and 90 leave 330 - (20 + 150) =
        // 160.
        val middleWidth = max(totalWidth - (spacing.roundToPx() * 2 + x), 0)
        val centerPlaceable =
            measurables[1].measure(constraints.copy(minWidth = 0, maxWidth = middleWidth))
        val height = max(leftPlaceable.height, max(centerPlaceable.height, rightPlaceable.height))
        return layout(
            totalWidth,
            height,
            placementBlock = ThreeColumnPlacementBlock(
                leftPlaceable = leftPlaceable,
                height = height,
                centerPlaceable = centerPlaceable,
                scope = this,
                spacing = spacing,
                rightPlaceable = rightPlaceable,
                totalWidth = totalWidth
            )
        )
    }
}
