package tabs

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The shape of a tab: rounded corners of [percent] % of its height. */
sealed class TabShape {
    data class Rounded(val percent: Int) : TabShape()
}

/** A scrolling row of [count] tabs, each drawn by [tab], [spacing] apart and [verticalPadding] from the edges. */
@Composable
fun PillTabRow(
    shape: TabShape,
    count: Int,
    spacing: Dp,
    verticalPadding: Dp,
    modifier: Modifier = Modifier,
    tab: @Composable (Int) -> Unit,
) {
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()).padding(PaddingValues(vertical = verticalPadding)),
        horizontalArrangement = Arrangement.spacedBy(spacing),
    ) {
        repeat(count) { tab(it) }
    }
}
