package ui.choice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.AppText

/** A titled list of choices, the one at [selectedIndex] checked; a tap gives its index. */
@Composable
fun ChoiceButtons(
    title: String,
    items: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        AppText(title)
        items.forEachIndexed { index, item ->
            Row(Modifier.selectable(index == selectedIndex, onClick = { onSelect(index) }), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = index == selectedIndex, onClick = null)
                AppText(item)
            }
        }
    }
}
