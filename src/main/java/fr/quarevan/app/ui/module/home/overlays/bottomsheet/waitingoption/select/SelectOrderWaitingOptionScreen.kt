package fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select

import android.util.TypedValue
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.quarevan.app.R

/**
 * The waiting-option picker: its title and description, the two options (a tap selects one) and
 * the button that validates the selection.
 */
@Composable
fun SelectOrderWaitingOptionScreen(
    uiModel: SelectOrderWaitingOptionUiModel,
    onSelectButtonClicked: () -> Unit,
    onOptionButtonClicked: (Boolean) -> Unit,
    modifier: Modifier?,
) {
    Column((modifier ?: Modifier).fillMaxWidth().padding(16.dp)) {
        uiModel.title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
        uiModel.description?.let { Text(it, modifier = Modifier.padding(top = 8.dp)) }
        WaitingOptionRow(uiModel.firstOption) { onOptionButtonClicked(true) }
        WaitingOptionRow(uiModel.secondOption) { onOptionButtonClicked(false) }
        Button(onClick = onSelectButtonClicked, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(stringResource(R.string.waiting_option_validate))
        }
    }
}

@Composable
private fun WaitingOptionRow(option: SelectOrderWaitingOptionUiModel.WaitingOption, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        RadioButton(selected = option.isOptionSelected, onClick = onClick)
        Column(Modifier.padding(start = 8.dp)) {
            Text(option.title, color = themeColor(option.labelColor))
            Text(option.value, color = themeColor(option.valueColor))
        }
    }
}

/** The colour a theme attribute names; unspecified (the text's own) when the theme lacks it. */
@Composable
private fun themeColor(attr: Int): Color {
    val value = TypedValue()
    return if (LocalContext.current.theme.resolveAttribute(attr, value, true) &&
        value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
    ) Color(value.data) else Color.Unspecified
}
