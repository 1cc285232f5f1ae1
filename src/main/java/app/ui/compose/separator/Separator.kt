package app.ui.compose.separator

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A thin line between two parts of a screen; [modifier] null gives the default. */
@Composable
fun Separator(modifier: Modifier?) {
    HorizontalDivider(modifier ?: Modifier)
}
