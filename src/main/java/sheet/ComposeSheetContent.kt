package sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** What the dialogs show above their heading: a plain placeholder disc in the accent colour. */
object ComposeSheetContent {
    @Composable
    fun Content() {
        Box(Modifier.size(72.dp).background(AppTheme.colors.accent, CircleShape))
    }
}
