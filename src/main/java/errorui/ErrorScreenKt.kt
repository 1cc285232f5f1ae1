/*
 * Compose error screen that stacks a decorative icon, the state's icon and description, and the
 * action buttons in a column whose children are spread evenly. The retry button is always shown
 * and calls onRetry, while the booking button appears only for ErrorState.Enabled and calls
 * onCallG7. Both button behaviours come from the caller, such as the callback classes in this
 * package.
 */
package errorui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.ui2.LabelButton
import app.buttons.PrimaryButton
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.error.ErrorState
import spacing.VerticalSpacer
import app.colors.ThemeAccessor
import app.text.ButtonText

@Composable
fun ErrorScreen(
    uiModel: ErrorState,
    onRetry: () -> Unit,
    onCallG7: () -> Unit,
    modifier: Modifier = Modifier,
) {
        // Top padding comes from the status bar inset so content is not drawn beneath it, and the
        // theme's horizontal and vertical padding is added on top of that.
        Column(
            modifier = modifier
                .background(ThemeAccessor.colors.background, shape = RectangleShape)
                .padding(
                    top = WindowInsets.statusBars
                        .asPaddingValues()
                        .calculateTopPadding()
                )
                .padding(horizontal = ThemeAccessor.dimensions.horizontalPadding, vertical = ThemeAccessor.dimensions.verticalPadding),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Fixed 50 dp rounded grey rectangle with no content description, so accessibility
            // services treat it as decorative.
            Icon(
                painter = painterResource(R.drawable.bg_rounded_rectangle_grey),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                tint = ThemeAccessor.colors.iconTint
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon comes from the state and is shown at 100 dp, with the description text
                // centred beneath it after a spacer.
                Icon(
                    painter = painterResource(uiModel.icon),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp),
                    tint = ThemeAccessor.colors.iconTint
                )
                VerticalSpacer()
                ButtonText(
                    text = uiModel.description,
                    color = ThemeAccessor.colors.textPrimary,
                    textAlign = TextAlign.Center,
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only the enabled state offers the alternative booking button; every state keeps
                // the full-width retry label button below it.
                if (uiModel is ErrorState.Enabled) {
                    PrimaryButton(
                        text = stringResource(R.string.book_another_way_cta),
                        onClick = onCallG7
                    )
                }
                LabelButton(
                    text = stringResource(R.string.retry_cta),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onRetry
                )
            }
        }
    }
