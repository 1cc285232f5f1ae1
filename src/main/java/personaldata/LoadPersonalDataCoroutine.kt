/*
 * Raises isAccountDeleting and fetches the current user. On failure it clears the flag and
 * publishes the mapped error; on success it hands the user to deleteAccount.
 */
package personaldata

internal suspend fun PersonalDataViewModel.loadPersonalData() {

    _isAccountDeleting.value = true

    getCurrentUserInteractor.execute(Unit).also { getCurrentUserRequest ->

        getCurrentUserRequest.fold(
            onError = { errorResult ->
                _isAccountDeleting.value = false
                _errorMessage.value = genericErrorUiMapper.toUiModel(errorResult)
            },
            onSuccess = {
                deleteAccount(it.user)
            })
    }
}
