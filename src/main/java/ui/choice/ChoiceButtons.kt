/*
 * Composables for boolean radio choices: ChoiceItem draws one themed radio button with its label,
 * and ChoiceRow places a true item and a false item inside a ChoiceGroup through
 * ChoiceSelectLambda.
 */
package ui.choice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.colors.ThemeHost
import app.text.AppText

/**
 * Radio button with a label that reports [value] when clicked.
 */
@Composable
fun ChoiceItem(
    modifier: Modifier?,
    label: String?,
    onToggle: (Boolean) -> Unit,
    value: Boolean,
    selected: Boolean,
) {
    val arrangement = Arrangement.Center
    val alignment = Alignment.CenterVertically
    // A null modifier falls back to the empty Modifier.
    Row(modifier ?: Modifier, arrangement, alignment) {
        // The lambda is remembered, so it is rebuilt only when value or onToggle changes; a click
        // reports this item's fixed value, not a flipped one.
        val onClick = remember(value, onToggle) { { onToggle(value) } }
        val themeColors = ThemeHost.LocalThemeColors.current
        val radioButtonColor = themeColors.accent
        // The selected and unselected states share the accent color.
        val unselectedColor = themeColors.accent
        RadioButton(selected, onClick, colors = RadioButtonDefaults.colors(radioButtonColor, unselectedColor, themeColors.secondary))
        // A null label is shown as empty text.
        AppText(label.orEmpty(), color = themeColors.textPrimary)
    }
}

/**
 * Row of two radio choices, one for true and one for false.
 */
@Composable
fun ChoiceRow(
    modifier: Modifier = Modifier,
    onSelect: (Boolean) -> Unit,
    selected: Boolean,
) {
    ChoiceGroup({ ChoiceSelectLambda(onSelect, selected).invoke(this) }, modifier, null)
}
