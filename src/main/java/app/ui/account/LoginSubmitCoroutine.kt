/*
 * Switches to the recoverable user from an OnDataNotSynchronized input. It logs in with that
 * user's email and password, removes the local account for currentUserId if one is set, then
 * navigates back.
 */
package app.ui.account

import app.sync.OnDataNotSynchronized
import fr.quarevan.app.ui.module.user.add.AddAccountViewModel
import app.model.Credentials
import app.logout.LoginSyncUseCase
import app.logout.UserLoginUseCase

internal class LoginSubmitCoroutine(
    private val viewModel: AddAccountViewModel,
    private val input: OnDataNotSynchronized,
) {
    suspend operator fun invoke() {
        viewModel.formState.value = viewModel.uiState.value.copy(showLoading = true)

        val user = input.recoverableUser
        // getOrThrow rethrows a failed call, and a Failure result is thrown too. On either path
        // the loading flag stays on and no account is removed.
        val result = viewModel.switchAccountInteractor.execute(UserLoginUseCase.Request(credentials = Credentials(
            email = user.email, password = user.password
        ))).getOrThrow()
        if (result is UserLoginUseCase.Result.Failure) throw result.error
        input.currentUserId?.let { oldAccountId ->
            viewModel.removeLocalAccountInteractor.execute(LoginSyncUseCase.Request(oldAccountId))
        }

        viewModel.formState.value = viewModel.uiState.value.copy(showLoading = false)
        viewModel.navigateBack()
    }
}
