/*
 * Draws the full-screen coffee interstitial in Compose, with colours and paddings read from
 * composition locals. CoffeeInterstitialContent stacks CloseButton above CoffeeInterstitialBody.
 * The body takes all the height that is left and centres an icon with an optional title and hint.
 * Closing is passed upward through onClose, and these functions keep no state of their own.
 */
package app.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.colors.ThemeHost.LocalSurfaceColors
import app.colors.ThemeHost.LocalThemeColors
import spacing.VerticalSpacer
import text.BodyText
import text.TitleText
import app.ui.wrappers.CloseIcon
import layout.centeredThreeColumnLayout

@Composable
fun CoffeeInterstitialContent(
    uiModel: CoffeePromptUiModel,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colorScheme = LocalThemeColors.current
    val surfaceScheme = LocalSurfaceColors.current
    // The top padding equals the status bar inset, so the close button sits below the status bar,
    // and the surface padding is added inside that.
    Column(
        modifier =
            modifier
                .background(colorScheme.background)
                .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                .padding(
                    horizontal = surfaceScheme.horizontalPadding,
                    vertical = surfaceScheme.verticalPadding,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CloseButton(onClose = onClose)
        // weight(1f) gives the body all the height left after the close button, so its centred
        // arrangement centres the content in that space rather than in the whole screen.
        CoffeeInterstitialBody(
            uiModel = uiModel,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
fun CoffeeInterstitialBody(
    uiModel: CoffeePromptUiModel,
    modifier: Modifier = Modifier,
) {
    val colorScheme = LocalThemeColors.current
    Column(
        modifier =
            modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The icon is decorative only, so it has no content description; it is 100dp and tinted
        // with the accent colour.
        Icon(
            painter = painterResource(R.drawable.ic_coffee_big),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            tint = colorScheme.accent,
        )
        // The title and the hint are each optional, and the spacer sits inside the let, so a null
        // field leaves no empty gap.
        uiModel.title?.let {
            VerticalSpacer()
            TitleText(
                text = it,
                color = colorScheme.textPrimary,
                textAlign = TextAlign.Center,
            )
        }
        uiModel.hint?.let {
            VerticalSpacer()
            BodyText(
                text = it,
                color = colorScheme.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun CloseButton(
    onClose: () -> Unit,
) {
    // The surface horizontal padding is passed to the layout, so the icon lines up with the
    // padding of the content below it.
    val surfaceScheme = LocalSurfaceColors.current
    // Only the last slot holds content: the close icon.
    centeredThreeColumnLayout(
        PlaceholderContent,
        PlaceholderContent,
        {
            // A click calls onClose unchanged; DialogHost passes dismiss() here.
            CloseIcon(
                onClick = onClose,
                tint = LocalThemeColors.current.iconTint,
            )
        },
        surfaceScheme.horizontalPadding,
    )
}
