/*
 * Composable that emits the left, main and right content into one Layout measured by
 * ThreeColumnMeasurePolicy, which packs the columns from the left edge.
 */
package layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp

@Composable
@JvmName("ThreeColumnLayout")
fun threeColumnLayout(
    leftContent: @Composable () -> Unit,
    mainContent: @Composable () -> Unit,
    rightContent: @Composable () -> Unit,
    spacing: Dp,
    modifier: Modifier = Modifier
) {
    // Recreated only when spacing changes, and children are read by index in this order.
    val measurePolicy = remember(spacing) {
        ThreeColumnMeasurePolicy(spacing = spacing)
    }
    Layout(
        content = {
            leftContent()
            mainContent()
            rightContent()
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
