package dropoff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.quarevan.app.R
import theme.AppTheme

/**
 * The drop-off arrival-time dialog: the estimated arrival, a tap that changes the drop-off
 * ([ContentLite]) and, in the full dialog, a tap that closes it.
 */
object DropOffContent {
    @JvmStatic
    @Composable
    fun Content(state: DropOffInfoState, onBack: () -> Unit, onClose: () -> Unit, modifier: Modifier) {
        Column(modifier.fillMaxWidth().padding(16.dp)) {
            ContentLite(onBack, state)
            TextButton(onClick = onClose) { Text(stringResource(R.string.drop_off_close)) }
        }
    }

    @JvmStatic
    @Composable
    fun ContentLite(onBack: () -> Unit, state: DropOffInfoState) {
        Column {
            Text(state.arrivalTime, color = AppTheme.colors.textPrimary)
            TextButton(onClick = onBack) { Text(stringResource(R.string.drop_off_change)) }
        }
    }
}
