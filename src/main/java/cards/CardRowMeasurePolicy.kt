/*
 * Lays out a hidden card copy, a visible card and an action button so the button straddles the
 * visible card's bottom edge.
 */
package cards

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal object CardRowMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // Subtracts 16px per side, e.g. maxWidth 1080 gives 1048.
        val contentWidth = constraints.maxWidth - 16 * 2

        val actionButton = measurables[2].measure(
            constraints.copy(
                minWidth = contentWidth,
                maxWidth = contentWidth
            )
        )

        // Half the button height, e.g. 100 gives 50.
        val overlap = actionButton.height / 2

        // Only measured to find the height the visible card has to reach
        val primaryBlock = measurables[0].measure(constraints)

        // With a primary height of 300, the visible card is at least 350 high, and the layout
        // reports 400.
        val secondaryBlock = measurables[1].measure(
            constraints.copy(
                minHeight = primaryBlock.height + overlap
            )
        )

        return layout(
            width = secondaryBlock.width,
            height = secondaryBlock.height + overlap,
            placementBlock = PlaceSecondBlock(
                first = secondaryBlock,
                second = actionButton,
                offset = overlap
            )
        )
    }
}
