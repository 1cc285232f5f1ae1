package accountswitcher

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorMessageMapper
import app.logout.ListUsersUseCase
import app.logout.UserLoginUseCase
import app.model.Credentials
import changeaccount.AccountSwitcherAction
import event.Event
import kotlinx.coroutines.launch
import app.sync.IsDataSynchronizedUseCase
import app.sync.SynchronizationDataStateErrorDialogParam
import app.sync.SynchronizeMinimalDataUseCase
import livedata.sendEvent

/**
 * The account switcher on home: whether a switch is loading, its errors, the account picker and
 * dialogs to show, and map taps to hand to home.
 *
 * (area: accounts) An account chosen in the switcher signs in with the credentials the
 * device keeps for it, through [userLogin]; a refused login shows its error.
 */
class AccountSwitcherViewModel(
    private val listUsers: ListUsersUseCase? = null,
    private val userLogin: UserLoginUseCase? = null,
    private val errorMessageMapper: ErrorMessageMapper? = null,
    private val isDataSynchronized: IsDataSynchronizedUseCase? = null,
    private val synchronizeMinimalData: SynchronizeMinimalDataUseCase? = null,
) : ViewModel() {
    val loadingLive: LiveData<Boolean> = MutableLiveData(false)
    val errorLive: LiveData<Event<String>> = MutableLiveData()
    val pickerLive: LiveData<Event<DialogFragment>> = MutableLiveData()
    val mapClickLive: LiveData<Event<Unit>> = MutableLiveData()
    val dialogLive: LiveData<Event<DialogFragment>> = MutableLiveData()

    /** (area: home) The account signed in, but its minimal data did not synchronize: home's retry dialog. */
    val syncErrorLive: LiveData<Event<SynchronizationDataStateErrorDialogParam>> = MutableLiveData()

    fun dispatch(action: AccountSwitcherAction) {
        when (action) {
            is AccountSwitcherAction.SelectAccount -> viewModelScope.launch {
                val listUsers = listUsers ?: return@launch
                val userLogin = userLogin ?: return@launch
                val user = listUsers(Unit).getOrNull()?.users?.firstOrNull { it.id == action.accountId } ?: return@launch
                (loadingLive as MutableLiveData).value = true
                val result = userLogin(UserLoginUseCase.Request(Credentials(user.login, user.password)))
                (loadingLive as MutableLiveData).value = false
                val error = (result.getOrNull() as? UserLoginUseCase.Result.Failure)?.error ?: result.errorOrNull()
                if (error != null) {
                    (errorLive as MutableLiveData).sendEvent(errorMessageMapper?.getErrorMessage(error) ?: error.message.orEmpty())
                }
                val success = result.getOrNull() as? UserLoginUseCase.Result.Success ?: return@launch
                checkSynchronized(SynchronizationDataStateErrorDialogParam(success.recoverableUser, success.connectedUser.id))
            }
            // The retry dialog's retry: the minimal data's synchronization runs again, and the dialog
            // comes back while it still fails.
            is AccountSwitcherAction.RetryMinimalDataSynchronization -> viewModelScope.launch {
                (loadingLive as MutableLiveData).value = true
                synchronizeMinimalData?.execute(Unit)
                (loadingLive as MutableLiveData).value = false
                checkSynchronized(action.params)
            }
            // The retry dialog's cancel: the account signed in before the switch is signed in again.
            is AccountSwitcherAction.CancelMinimalDataSynchronization -> viewModelScope.launch {
                val previous = action.params.recoverableUser
                if (previous.id != action.params.currentUserId) {
                    val result = userLogin?.invoke(UserLoginUseCase.Request(Credentials(previous.login, previous.password))) ?: return@launch
                    val error = (result.getOrNull() as? UserLoginUseCase.Result.Failure)?.error ?: result.errorOrNull()
                    if (error != null) {
                        (errorLive as MutableLiveData).sendEvent(errorMessageMapper?.getErrorMessage(error) ?: error.message.orEmpty())
                    }
                }
            }
            // The other actions (add an account, the minimal sync's retry) are not wired here yet.
            else -> Unit
        }
    }

    private suspend fun checkSynchronized(params: SynchronizationDataStateErrorDialogParam) {
        val check = isDataSynchronized ?: return
        if (check.execute(Unit).getOrNull() != true) (syncErrorLive as MutableLiveData).sendEvent(params)
    }
}
