package cards

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/**
 * Child order is fixed because the measure policy reads both cards and the button by index 0, 1
 * and 2.
 */
@Composable
fun CardWithButtons(
    card: @Composable () -> Unit,
    actionButton: @Composable () -> Unit,
    modifier: Modifier,
) {
    // The first card is measured but never placed; the second one is shown
    Layout(
        content = {
            Box { card() }
            Box { card() }
            Box { actionButton() }
        },
        modifier = modifier,
        measurePolicy = remember { CardRowMeasurePolicy }
    )
}
