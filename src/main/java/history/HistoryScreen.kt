package history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.AppText
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.kiosk.KioskUiState
import uimodel.DisplayItem

/** The titles on the device: a tap reads one, its button deletes it. */
@Composable
fun HistoryScreen(
    uiState: KioskUiState,
    onPressItem: (DisplayItem) -> Unit,
    onDismiss: (DisplayItem) -> Unit,
) {
    LazyColumn {
        items(uiState.history, key = { it.type }) { item ->
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                AppText(
                    text = "${item.title} · ${item.subtitle}",
                    modifier = Modifier.weight(1F).clickable { onPressItem(item) }.padding(vertical = 16.dp),
                )
                TextButton(onClick = { onDismiss(item) }) {
                    AppText(text = stringResource(R.string.kiosk_delete))
                }
            }
        }
    }
}
