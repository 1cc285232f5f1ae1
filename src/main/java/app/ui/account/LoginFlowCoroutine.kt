/*
 * Retries login after data was reported as not synchronized. It turns on the loading flag, runs
 * the minimal data synchronization, then rereads the first synchronization-flags value.
 */
package app.ui.account

import app.sync.OnDataNotSynchronized
import app.util.requireValue
import data.flow.collectState
import event.Event
import flags.PartnerFlagsHelper
import fr.quarevan.app.ui.module.user.add.AddAccountViewModel
import kotlinx.coroutines.flow.first

internal class LoginFlowCoroutine(
    private val viewModel: AddAccountViewModel,
    private val input: OnDataNotSynchronized,
) {
    suspend operator fun invoke() {
        viewModel.formState.value = viewModel.uiState.value.copy(showLoading = true)
        viewModel.synchronizeMinimalDataInteractor.execute(Unit)
        val flags = viewModel.isDataSynchronized.execute(Unit).requireValue().first()
        // Missing flags count as not synchronized. In that case loading is cleared and the same
        // OnDataNotSynchronized input is posted to userState again.
        when (val isDataSynchronized = flags?.let { PartnerFlagsHelper.isEnabled(it) } ?: false) {
            false -> {
                viewModel.formState.value = viewModel.uiState.value.copy(showLoading = false)
                viewModel.userState.value = Event(input)
            }
            true -> {
                // The user comes from collectState on the login state flow, and loading is cleared
                // before handleLoginSuccess runs.
                val user = viewModel.loginStateFlowInteractor.execute(Unit).requireValue().collectState()
                viewModel.formState.value = viewModel.uiState.value.copy(showLoading = false)
                viewModel.handleLoginSuccess(viewModel, user)
            }
        }
    }
}
