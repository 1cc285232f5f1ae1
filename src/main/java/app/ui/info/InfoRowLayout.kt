package app.ui.info

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A row of the service information: [title] on the start half, [value] over [subtitle] on the end half. */
@Composable
fun InfoRowLayout(
    title: @Composable () -> Unit,
    value: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier.fillMaxWidth()) {
        Box(Modifier.weight(1f)) { title() }
        Column(Modifier.weight(1f)) {
            value()
            subtitle()
        }
    }
}
