/*
 * Measures three children so that the middle one stays horizontally centered. The side children
 * are measured first against an equal share of the width. The middle child then gets the width
 * left after reserving the wider side child plus spacing on both edges, so it never overlaps
 * either side.
 */
package layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max

class CenteredThreeColumnMeasurePolicy(private val spacing: Dp) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val totalWidth = constraints.maxWidth
        // Splits the width left after two spacings by the child count, floored at zero: 330 px
        // with 10 px spacing gives (330 - 20) / 3 = 103.
        val sideWidth = max((totalWidth - spacing.roundToPx() * 2) / measurables.size, 0)
        val leftPlaceable =
            measurables[0].measure(constraints.copy(minWidth = 0, maxWidth = sideWidth))
        val rightPlaceable =
            measurables[2].measure(constraints.copy(minWidth = 0, maxWidth = sideWidth))
        // Reserving the wider side on both edges keeps the gaps symmetric: sides of 60 and 90 give
        // 330 - 2 * (90 + 10) = 130.
        val middleWidth = (totalWidth - (max(leftPlaceable.width, rightPlaceable.width) + spacing.roundToPx()) * 2)
        val centerPlaceable =
            measurables[1].measure(constraints.copy(minWidth = 0, maxWidth = max(middleWidth, 0)))
        val height = max(leftPlaceable.height, max(centerPlaceable.height, rightPlaceable.height))
        return layout(
            totalWidth,
            height,
            placementBlock = CenteredPlacementBlock(
                leftPlaceable = leftPlaceable,
                sideWidth = max(leftPlaceable.width, rightPlaceable.width),
                height = height,
                centerPlaceable = centerPlaceable,
                totalWidth = totalWidth,
                rightPlaceable = rightPlaceable
            )
        )
    }
}
