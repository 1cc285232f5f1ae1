package app.ui.info

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A row of the option comparison: [label] on the start half, then two value columns ([middle], [end]). */
@Composable
fun OptionRowLayout(
    label: @Composable () -> Unit,
    middle: @Composable () -> Unit,
    end: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(2f)) { label() }
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { middle() }
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { end() }
    }
}
