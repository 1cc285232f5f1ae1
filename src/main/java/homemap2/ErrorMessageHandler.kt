/*
 * Reacts to an error by resetting the home state orchestrator and, when the message is non-null,
 * showing an error dialog.
 */
package homemap2

import app.di.poi.HomeParams
import app.dialog.ErrorDialogBuilder
import app.fragment.ktx.showAlertDialog
import fr.quarevan.app.ui.module.home.map.HomeMapFragment

internal class ErrorMessageHandler(private val fragment: HomeMapFragment) : (String?) -> Unit {
    override fun invoke(message: String?) {
        // Runs even when the message is null.
        fragment.homeStateOrchestrator.post(HomeParams.HomeStateOrchestratorState.Action.Reset)
        message?.let { fragment.showAlertDialog(ErrorDialogBuilder(it, 1)) }
    }
}
