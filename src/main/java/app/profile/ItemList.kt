package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.account2.PreOrderModel
import app.colors.ThemeHost.LocalThemeColors
import text.BodyText

/** An entry of a list: a radio button and its text; a tap hands the entry to [onSelect]. */
@Composable
fun ItemList(entry: PreOrderModel.Entry, onSelect: (PreOrderModel.Entry) -> Unit, modifier: Modifier) {
    val onClick = remember(onSelect, entry) { SelectCallbackC(onSelect, entry) }
    Row(
        modifier = modifier.fillMaxWidth().clickable { onClick.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = entry.isSelected, onClick = { onClick.invoke() })
        BodyText(entry.text, color = LocalThemeColors.current.textPrimary)
    }
}
