/*
 * Renders the leading tag of a status row by branching on which StatusUiModel.Tag variant it
 * receives. The Clickable and Text variants both go through StatusText with the same status
 * content description. They differ only in text colour and in whether a click forwards a Booking
 * to the caller. The Icon variant layers two icons in one Box, and the Spacer variant only takes
 * up the space its modifier gives it.
 */
package app.ui.status

import fr.quarevan.app.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.colors.ThemeHost.LocalThemeColors
import app.model.Booking

@Composable
internal fun StatusTagContent(
    uiModel: StatusUiModel.Tag,
    onStatusTagClick: (Booking) -> Unit,
    modifier: Modifier = Modifier
) {
    // Resolved once before the branch so both text variants announce the same status description.
    val statusDescription = stringResource(id = R.string.status)
    when (uiModel) {
        is StatusUiModel.Tag.Clickable -> {
            // The shown text is the Booking's toString, and the same Booking is passed to
            // onStatusTagClick when the chip is tapped.
            StatusText(
                text = uiModel.value.toString(),
                modifier = modifier.semantics { contentDescription = statusDescription },
                color = LocalThemeColors.current.accent,
                onClick = { onStatusTagClick(uiModel.value) }
            )
        }
        is StatusUiModel.Tag.Icon -> {
            // Box stacks its children, so the rocket is drawn first and the model's icon is
            // painted over it. Both have null descriptions, so neither is announced.
            Box(modifier = modifier) {
                // An unspecified tint keeps the vector's own colours instead of recolouring it.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_rocket),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                Icon(
                    painter = painterResource(id = uiModel.icon),
                    contentDescription = null,
                    tint = LocalThemeColors.current.secondary
                )
            }
        }
        is StatusUiModel.Tag.Text -> {
            // No onClick is passed, so this chip is not clickable and only differs from the accent
            // variant in colour.
            StatusText(
                text = uiModel.text.toString(),
                modifier = modifier.semantics { contentDescription = statusDescription },
                color = LocalThemeColors.current.textPrimary
            )
        }
        is StatusUiModel.Tag.Spacer -> {
            Spacer(modifier = modifier)
        }
    }
}
