/*
 * Adds an account by switching to it with the login and password currently in the form. Errors
 * from the interactor go to the view model's login error handler. A successful switch replaces any
 * pending submit job with a new submit coroutine in the view model's scope. The form's loading
 * flag is then cleared.
 */
package app.ui.account

import androidx.lifecycle.viewModelScope
import fr.quarevan.app.business.user.SwitchAccountInteractor
import fr.quarevan.app.ui.module.user.add.AddAccountViewModel
import kotlinx.coroutines.launch
import app.model.Credentials

internal class AddAndSwitchAccountAction(private val viewModel: AddAccountViewModel) {
    internal suspend fun run() {
        val credentials = Credentials(
            alias = viewModel.formState.value.login,
            password = viewModel.formState.value.password,
        )
        viewModel
            .switchAccountInteractor
            .execute(SwitchAccountInteractor.Request(credentials))
            .fold(ifLeft = viewModel::handleLoginError) {
                when (it) {
                    is SwitchAccountInteractor.Response.Failure -> {
                        viewModel.handleLoginError(it.error)
                    }
                    is SwitchAccountInteractor.Response.Success -> {
                        // Replace any submit job that is still running
                        viewModel.pendingJob?.cancel()
                        // This job is not awaited, so run() returns and clears loading before the
                        // submit coroutine finishes.
                        viewModel.pendingJob = viewModel.viewModelScope.launch {
                            AddAccountSubmitCoroutine(viewModel, it.connectedUser, it.recoverableUser).run()
                        }
                    }
                }
            }
        // Runs after either response branch, so loading is reset on failure as well as success.
        viewModel.formStateFlow.value = viewModel.formState.value.copy(isLoading = false)
    }
}
