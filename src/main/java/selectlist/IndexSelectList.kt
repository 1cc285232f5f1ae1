package selectlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** A list of [items], one row each; a tap on a row gives its index to [onItemSelected]. */
@Composable
fun IndexSelectList(
    items: List<String>,
    onItemSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth()) {
        items.forEachIndexed { index, item ->
            Text(
                item,
                Modifier
                    .fillMaxWidth()
                    .clickable { onItemSelected(index) }
                    .padding(horizontal = AppTheme.dimensions.medium, vertical = AppTheme.dimensions.small),
                color = AppTheme.colors.textPrimary,
            )
        }
    }
}
