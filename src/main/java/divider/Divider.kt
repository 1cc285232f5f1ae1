package divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** A full-width line [thickness] dp thick, in the theme's border colour. */
@Composable
fun Divider(thickness: Int, modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier, thickness = thickness.dp, color = AppTheme.colors.border)
}
