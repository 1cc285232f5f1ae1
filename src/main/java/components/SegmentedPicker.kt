package components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A row of choices, the selected one filled; a tap hands the choice to [onSelected]. */
@Composable
fun SegmentedPicker(
    selectedValue: String,
    items: List<String>,
    onSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier) {
        items.forEach { item ->
            if (item == selectedValue) {
                Button(onClick = { onSelected(item) }) { Text(item) }
            } else {
                OutlinedButton(onClick = { onSelected(item) }) { Text(item) }
            }
        }
    }
}
