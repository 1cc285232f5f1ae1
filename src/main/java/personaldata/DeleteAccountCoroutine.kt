/*
 * Passes the non-null user to deleteAccountInteractor in a SaveUserUseCase request; failure clears
 * isAccountDeleting and success raises isLogoutInProgress.
 */
package personaldata

import app.logout.SaveUserUseCase
import app.model.User

internal suspend fun PersonalDataViewModel.deleteAccount(user: User?) {

    // requireNotNull throws IllegalArgumentException when user is null, so the interactor is never
    // called without one.
    val deleteAccountRequest = deleteAccountInteractor.execute(SaveUserUseCase.Request(requireNotNull(user)))

    deleteAccountRequest.fold(
        onError = { _isAccountDeleting.value = false },
        onSuccess = { _isLogoutInProgress.value = true })
}
