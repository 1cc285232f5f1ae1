/*
 * Builds the licence screen. WarningTopBar sets up a Scaffold with WarningBackButton in the top
 * bar slot and WarningComposables.paddedContent as the body. That body calls WarningContent with
 * the Scaffold's padding, so the list fills the space below the bar.
 */
package ui.licenses

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.colors.ThemeHost.LocalThemeColors
import app.compose.ui.TextButton
import androidx.compose.ui.unit.dp
import com.mikepenz.aboutlibraries.ui.compose.LibrariesContainer as TextFieldContent
import com.mikepenz.aboutlibraries.ui.compose.LibraryDefaults
import fr.quarevan.app.R

/** The open-source licences screen: the libraries the app ships (res/raw/aboutlibraries.json) under a back button. */
object WarningScreens {

/**
 * Fills the given space with the library list. Its text, background and badge colours are read
 * from LocalThemeColors, so the list follows whatever theme colours are provided higher in the
 * composition.
 */
@JvmStatic
@Composable
fun WarningContent(modifier: Modifier) {
    val spacing = 16.dp
    TextFieldContent(modifier = modifier.fillMaxSize(), colors = LibraryDefaults.libraryColors(
        contentColor = LocalThemeColors.current.textPrimary,
        backgroundColor = LocalThemeColors.current.fieldBackground,
        badgeBackgroundColor = LocalThemeColors.current.muted,
        badgeContentColor = LocalThemeColors.current.textPrimary
    ))
}

/**
 * Puts the whole screen together. The modifier applies to the Scaffold, and onBackNavigation is
 * passed straight to the back button.
 */
@JvmStatic
@Composable
fun WarningTopBar(onBackNavigation: () -> Any?, modifier: Modifier = Modifier) {
    Scaffold(
        modifier = modifier,
        topBar = {
            WarningBackButton(onBackNavigation)
        },
        content = WarningComposables.paddedContent
    )
}

/**
 * Shows a text button labelled with the action_back string. Clicking it calls onBack and ignores
 * its return value, so a lambda returning any type fits.
 */
@JvmStatic
@Composable
fun WarningBackButton(onBack: () -> Any?, modifier: Modifier = Modifier) {
    TextButton(
        text = stringResource(R.string.action_back),
        modifier = modifier,
        onClick = { onBack() }
    )
}
}
