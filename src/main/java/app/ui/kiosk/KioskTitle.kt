package app.ui.kiosk

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import spacing.VerticalSpacer
import app.text.AppText
import theme.AppTheme

/**
 * Shows a title as a 100 dp icon tinted with the primary colour, placed above the text in a column
 * that fills the available space.
 */
@Composable
fun showTitle(text: String, modifier: Modifier = Modifier) {
    // The top and bottom padding both use the theme's horizontal padding value.
    Column(modifier = Modifier.fillMaxSize().padding(vertical = AppTheme.dimensions.horizontalPadding)) {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(2131232477),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            tint = AppTheme.colors.primary,
        )
        VerticalSpacer()
        AppText(text = text, color = AppTheme.colors.primary)
    }
}
