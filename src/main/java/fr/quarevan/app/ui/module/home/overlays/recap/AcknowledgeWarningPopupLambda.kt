/*
 * Suspend action run on a coroutine scope that reports the acknowledged event's warning popup to
 * the view model's dismiss use case.
 */
package fr.quarevan.app.ui.module.home.overlays.recap

import kotlinx.coroutines.CoroutineScope
import fr.quarevan.app.ui.module.home.overlays.recap.VallaNiaModel as DalriTroOverlayViewModel
import warning.DismissWarningPopupUseCase.Request as DismissWarningPopupRequest

internal class AcknowledgeWarningPopupLambda(
    private val viewModel: DalriTroOverlayViewModel,
    private val warningPopupEvent: DalriTroOverlayEvent.OnWarningPopupAcknowledged
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // getOrThrow rethrows a failed result's exception to the caller; the scope argument is not
        // used.
        viewModel.setWarningPopupHasBeenDismiss.execute(
            DismissWarningPopupRequest(warningPopupEvent.warningPopup)
        ).getOrThrow()
    }
}
