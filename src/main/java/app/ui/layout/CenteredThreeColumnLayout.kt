package app.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A bar of [height] with three slots: [start] on the left, [center] in the middle (centered on
 * the whole width, whatever the sides hold) and [end] on the right.
 */
@Composable
fun centeredThreeColumnLayout(
    start: @Composable () -> Unit,
    center: @Composable () -> Unit,
    end: @Composable () -> Unit,
    height: Dp,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth().height(height)) {
        Box(modifier = Modifier.align(Alignment.CenterStart)) { start() }
        Box(modifier = Modifier.align(Alignment.Center)) { center() }
        Box(modifier = Modifier.align(Alignment.CenterEnd)) { end() }
    }
}
