package library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.AppText
import fr.quarevan.app.ui.module.kiosk.KioskUiState
import uimodel.DisplayItem
import uimodel.ItemStatus

/** The titles on offer: a downloaded one is read on a tap, any other downloads. */
@Composable
fun LibraryScreen(
    uiState: KioskUiState,
    read: (DisplayItem) -> Unit,
    onItemClick: (Int) -> Unit,
) {
    LazyColumn {
        items(uiState.library, key = { it.type }) { item ->
            AppText(
                text = "${item.label} · ${item.subtitle}",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { if (item.status == ItemStatus.LoadingStatus) read(item) else onItemClick(item.type) }
                    .padding(16.dp),
            )
        }
    }
}
