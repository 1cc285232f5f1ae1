/*
 * Actions the sheet sends: confirm the choice, or pick the first (true) or second option.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select

sealed class WaitingOptionAction {
    data object Validate : WaitingOptionAction()
    data class OnOptionSelected(val isFirstOptionSelected: Boolean) : WaitingOptionAction()
}
