/*
 * Draws one row with an accent-tinted icon followed by body text, both loaded from fixed resource
 * IDs. Only the text color comes from the caller, while the icon tint is read from the theme.
 */
package paymentsheet

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Icon as TintedIcon
import spacing.HorizontalSpacer
import text.BodyText
import app.colors.ThemeHost.LocalThemeColors

@Composable
fun EmptyStateContent(
    color: Color
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val painter =
            painterResource(id = 2131232478)
        TintedIcon(
            painter = painter,
            contentDescription = null,
            tint = LocalThemeColors.current.accent,
        )
        HorizontalSpacer()
        BodyText(
            text =
            stringResource(
                id = 2132018619
            ),
            color = color,
        )
    }
}
