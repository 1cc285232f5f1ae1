/*
 * Compose UI for a titled label choice: showLabels passes the labels, selected index and index
 * callback into ChoiceGroup, and showButton draws clickable centred text colored by selection.
 */
package ui.choice

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.colors.ThemeHost
import app.text.AppText

@Composable
fun showLabels(
    title: String,
    labels: ArrayList<String>,
    selectedIndex: Int,
    onLabel: (Int) -> Unit,
    modifier: Modifier
) {
    ChoiceGroup({
        // One button per label; the one at selectedIndex is drawn as selected
        ChoiceListLambda(selectedIndex, labels, onLabel).invoke(this)
    }, modifier, title)
}

@Composable
fun showButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Accent marks the selected button and muted marks the rest, both read from the current theme
    // colors.
    val color = if (selected) {
        ThemeHost.LocalThemeColors.current.accent
    } else {
        ThemeHost.LocalThemeColors.current.muted
    }
    // clickable is appended to the caller's modifier, so the caller's layout settings are kept.
    AppText(text, modifier.clickable(onClick = onClick), color, textAlign = TextAlign.Center)
}
