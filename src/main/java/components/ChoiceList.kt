package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A labelled list of choices; a tap on one hands it to [onItemSelected]. */
@Composable
fun ChoiceList(
    label: String,
    items: List<String>,
    onItemSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text(label)
        items.forEach { item ->
            Text(item, Modifier.fillMaxWidth().clickable { onItemSelected(item) }.padding(vertical = 8.dp))
        }
    }
}
