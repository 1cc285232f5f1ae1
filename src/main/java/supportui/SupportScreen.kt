package supportui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.support.ActionValue
import app.support.SupportItemUiModel
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.support.AnimatedSupportContent
import fr.quarevan.app.ui.module.support.SupportContentState

/** The support screen: a back button, its title, then the support entries (or a spinner). */
@Composable
fun SupportScreen(
    state: SupportContentState,
    modifier: Modifier?,
    onAction: (ActionValue) -> Unit,
    onBackPressed: () -> Unit,
) {
    Column((modifier ?: Modifier).fillMaxSize()) {
        TextButton(onClick = onBackPressed) { Text(stringResource(R.string.action_back)) }
        Text(stringResource(R.string.kapten_support_sub_title), Modifier.padding(horizontal = 16.dp), fontWeight = FontWeight.Bold)
        AnimatedSupportContent(state, onAction)
    }
}

/** The support entries, in order; each one's button hands its kind to [onAction]. */
@Composable
fun SupportItemList(cells: ArrayList<SupportItemUiModel>, onAction: (ActionValue) -> Unit) {
    LazyColumn(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        items(cells) { cell -> SupportCell(cell, Modifier, onAction) }
    }
}

/** One support entry: its icon, texts and the button that hands its kind to [onAction]. */
@Composable
fun SupportCell(cell: SupportItemUiModel, modifier: Modifier, onAction: (ActionValue) -> Unit) {
    Row(modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(cell.iconRes), null, Modifier.size(48.dp))
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(cell.textMain, fontWeight = FontWeight.Bold)
            Text(cell.textSecondary)
            cell.showcasedInformation?.let { Text(it) }
        }
        OutlinedButton(onClick = { onAction(cell.id) }) { Text(cell.textAction) }
    }
}
