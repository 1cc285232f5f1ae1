/*
 * Serves as a kind-selected function over untyped target, owner and value, and each branch casts
 * them to the types it needs. Kind 0 configures a dialog builder from an error model and a recap
 * fragment. Other kinds take a trip response and start the summary job on the DalroRaViewModel.
 */
package dalritro

import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.error.GenericErrorUiModel
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaUiModel
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaViewModel
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.ShowTripSummaryLambda
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import kotlinx.coroutines.launch
import trips.GetTripUseCase

// kind 0 fills the recap error dialog; any other kind restarts the trip summary job of the order launcher.
class RecapDialogBinder(
    val target: Any?,
    val owner: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = value as MaterialAlertDialogBuilder
                // Not cancelable, so a back press or an outside tap does not close the dialog;
                // each button hands the fragment to its own listener.
                builder.setCancelable(false)
                builder.setMessage((target as GenericErrorUiModel).message)
                val fragment = owner as DalriTroFragment
                builder.setPositiveButton(2132017998, RecapDialogConfirmListener(fragment))
                builder.setNegativeButton(2132017997, RecapDialogDismissListener(fragment))
            }

            else -> {
                val response = value as GetTripUseCase.Response
                val recap = target as DalroRaUiModel.TripReady
                val originAddress = recap.originAddress
                val trip = response.trip
                val viewModel = owner as DalroRaViewModel
                // Cancels any summary job left from an earlier call before storing the new one, so
                // two launches from here do not run side by side.
                viewModel.goToTripSummaryJob?.cancel(null)
                viewModel.goToTripSummaryJob = viewModel.viewModelScope.launch(
                    block = ShowTripSummaryLambda(viewModel, trip, originAddress, recap.estimation, null),
                )
            }
        }
        return Unit
    }
}
