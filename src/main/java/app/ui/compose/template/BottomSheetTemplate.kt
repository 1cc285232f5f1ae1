package app.ui.compose.template

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import text.BodyText
import theme.AppTheme

/** A bottom sheet's frame: its title above its content. */
@Composable
fun BottomSheetTemplate(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit,
) {
    Column(modifier.fillMaxWidth()) {
        BodyText(text = title, modifier = Modifier.padding(16.dp), color = AppTheme.colors.textPrimary)
        content()
    }
}
