/*
 * Wraps a kiosk UI state and its callbacks into a composable lambda that renders through
 * buildTriggerCommandEvent.
 */
package app.ui.kiosk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import fr.quarevan.app.ui.module.kiosk.KioskUiEvent
import fr.quarevan.app.ui.module.kiosk.KioskUiState
import fr.quarevan.app.ui.module.kiosk.buildTriggerCommandEvent

public fun KioskUiState.layout(
    composerState: MutableState<Boolean>,
    onBack: () -> Unit,
    onEvent: (KioskUiEvent) -> Unit,
): @Composable () -> Unit = {
    buildTriggerCommandEvent(this, composerState, onBack, onEvent, null)
}
