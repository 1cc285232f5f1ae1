package app.compose.wrappers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * The frame of a form field: [topBar] (its label) above, [content] (the input, with corners of
 * [size] dp) in the middle, then [bottomBar] (its supporting text) with [counter] at its end.
 */
@Composable
fun Scaffold(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    bottomBar: @Composable () -> Unit = {},
    counter: @Composable () -> Unit = {},
    size: Float = 12f,
) {
    Column(modifier = modifier) {
        topBar()
        Box(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(size.dp))) {
            content()
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(modifier = Modifier.weight(1f)) { bottomBar() }
            counter()
        }
    }
}
