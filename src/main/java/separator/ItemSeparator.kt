package separator

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** The thin line between two items of a list or a sheet. */
@Composable
fun ItemSeparator(modifier: Modifier = Modifier) {
    Divider(modifier.padding(vertical = AppTheme.dimensions.extraSmall))
}
