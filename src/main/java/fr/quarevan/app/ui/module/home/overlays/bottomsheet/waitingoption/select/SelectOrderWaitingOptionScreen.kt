package fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.select.selectOptions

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
    selectOptions(uiModel, onOptionButtonClicked, onSelectButtonClicked, modifier ?: Modifier)
}
