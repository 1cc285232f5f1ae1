/*
 * Lays out a full-screen dialog with Compose Material's Scaffold: a top bar whose button calls
 * onClose, a bottom LabelButton that calls onValidate, and a scrolling, centred column with sheet
 * content, a heading and the caller's message. The bottom button and the column both take their
 * padding from ThemeHost.LocalSurfaceColors, so their sides line up, and text colour comes from
 * LocalThemeColors.
 */
package app.ui.dialog2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.colors.ThemeHost
import app.compose.ui.AppButtons
import app.compose.ui2.LabelButton
import sheet.ComposeSheetContent
import spacing.VerticalSpacer
import text.BodyText
import typography.TextComponent

/**
 * message is a string resource id resolved inside the composition, while the heading and both
 * button labels use fixed resource ids.
 */
@Composable
fun showDialog(
    @StringRes message: Int,
    onClose: () -> Unit,
    onValidate: () -> Unit,
    modifier: Modifier = Modifier,
) = Scaffold(
    modifier = modifier,
    topBar = {
        AppButtons.TopBar(
            text = stringResource(2132017526),
            onClick = onClose,
            enabled = true,
        )
    },
    bottomBar = {
        LabelButton(
            text = stringResource(2132017995),
            modifier = Modifier
                .padding(
                    horizontal = ThemeHost.LocalSurfaceColors.current.horizontalPadding,
                    vertical = ThemeHost.LocalSurfaceColors.current.verticalPadding,
                )
                .fillMaxWidth(),
            onClick = onValidate,
        )
    }
) { paddingValues ->
    val scrollState = rememberScrollState()
    // Scaffold's paddingValues are applied first so content stays clear of the bars, then the
    // theme padding, and only then verticalScroll, so both paddings stay outside the scrolled
    // area.
    Column(
        modifier = (Modifier
                .padding(paddingValues)
                .padding(
                    horizontal = ThemeHost.LocalSurfaceColors.current.horizontalPadding,
                    vertical = ThemeHost.LocalSurfaceColors.current.verticalPadding
                )).verticalScroll(scrollState).fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ComposeSheetContent.Content()

        VerticalSpacer()

        TextComponent.Heading(
            stringResource(2132017520),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeHost.LocalThemeColors.current.textPrimary,
            textAlign = TextAlign.Center
        )

        VerticalSpacer()

        // Only this text varies with the message argument, and it keeps the default alignment
        // while the heading is centred.
        BodyText(
            stringResource(message),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeHost.LocalThemeColors.current.textPrimary,
        )

    }
}
