package ui.licenses

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.colors.ThemeHost.LocalThemeColors
import app.compose.ui.TextButton
import app.ui.composables.FieldStyle
import app.ui.composables.Spacing
import app.ui.composables.TextFieldContent
import fr.quarevan.app.R

@Composable
fun WarningContent(modifier: Modifier) {
    val spacing = Spacing.medium
    // Colors are read from LocalThemeColors during composition, so the field follows the current
    // theme.
    TextFieldContent(modifier = modifier.fillMaxSize(), style = FieldStyle(
        enabledContent = LocalThemeColors.current.textPrimary,
        enabledBackground = LocalThemeColors.current.fieldBackground,
        disabledBackground = LocalThemeColors.current.muted,
        disabledContent = LocalThemeColors.current.muted
    ))
}

@Composable
fun WarningTopBar(onBackNavigation: () -> Unit, modifier: Modifier = Modifier) {
    // The back button is the top bar; the content gets Scaffold's padding through paddedContent.
    Scaffold(
        modifier = modifier,
        topBar = {
            WarningBackButton(onBackNavigation)
        },
        content = WarningComposables.paddedContent
    )
}

@Composable
fun WarningBackButton(onBack: () -> Unit, modifier: Modifier = Modifier) {
    // The label comes from R.string.action_back; onClick calls the caller's callback directly.
    TextButton(
        text = stringResource(R.string.action_back),
        modifier = modifier,
        onClick = onBack
    )
}
