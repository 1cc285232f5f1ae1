package app.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.AppText
import spacing.SectionSpacer
import theme.AppTheme

/** A form: its title, then its content, scrolling. */
@Composable
fun FormScreen(modifier: Modifier = Modifier, title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier.verticalScroll(rememberScrollState()).padding(AppTheme.dimensions.verticalPadding)) {
        AppText(title)
        SectionSpacer()
        content()
    }
}
