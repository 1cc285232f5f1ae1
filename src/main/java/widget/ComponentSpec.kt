package widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A blank row of the component's height, restarted through ComponentSpecUpdate. */
@Composable
fun ComponentSpec(modifier: Modifier) {
    Spacer(modifier.fillMaxWidth().height(16.dp))
}
