/*
 * Holds the personal-data screen's state as LiveData and turns PersonalDataAction values into
 * state changes and coroutine launches through onAction. Confirming deletion runs
 * loadPersonalData, which raises isAccountDeleting, fetches the current user and calls
 * deleteAccount. An error there clears the flag or fills errorMessage, and success raises
 * isLogoutInProgress. Handling OnHideAccountDeletionDone clears that flag and runs
 * logoutAndRestart. Every write goes through LiveData.value, so these methods must run on the main
 * thread, as viewModelScope coroutines do.
 */
package personaldata

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.error.ErrorMessageMapper
import app.error.GenericErrorUiModel
import app.log.Logger
import app.logout.LogoutInteractor
import app.logout.GetCurrentUserUseCase
import app.gdpr.ApplyGdprConsent
import app.logout.SaveUserUseCase
import fr.quarevan.app.ui.module.personaldata.PersonalDataAction
import kotlinx.coroutines.launch
import event.AddressListEvent
import base.BaseViewModel

/**
 * The lint check is suppressed for the held Context, which logoutAndRestart uses to start an
 * activity.
 */
@SuppressLint("StaticFieldLeak")
class PersonalDataViewModel(

    internal val deleteAccountInteractor: SaveUserUseCase,
    internal val genericErrorUiMapper: ErrorMessageMapper,
    internal val getCurrentUserInteractor: GetCurrentUserUseCase,
    internal val logger: Logger,
    internal val logoutInteractor: LogoutInteractor,
    internal val updateGdprConsentsInteractor: ApplyGdprConsent,
    internal val context: Context

) : BaseViewModel<PersonalDataAction, AddressListEvent>(logger = logger) {

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _isPrivacyPreferencesDisplayRequested = MutableLiveData(false)
    val isPrivacyPreferencesDisplayRequested: LiveData<Boolean> = _isPrivacyPreferencesDisplayRequested

    /**
     * Internal rather than private so that loadPersonalData, deleteAccount and logoutAndRestart in
     * this package can write it.
     */
    internal val _isAccountDeleting = MutableLiveData(false)
    val isAccountDeleting: LiveData<Boolean> = _isAccountDeleting

    /**
     * Null means there is no error to show. loadPersonalData sets it on failure and
     * hideErrorMessage resets it.
     */
    internal val _errorMessage = MutableLiveData<GenericErrorUiModel?>(null)
    val errorMessage: LiveData<GenericErrorUiModel?> = _errorMessage

    /**
     * deleteAccount sets it to true on success, and handling OnHideAccountDeletionDone sets it
     * back to false.
     */
    internal val _isLogoutInProgress = MutableLiveData(false)
    val isLogoutInProgress: LiveData<Boolean> = _isLogoutInProgress

    /**
     * Non-null while a logout choice is pending. Only logout sets it, and both preference
     * callbacks clear it.
     */
    private val _preferencesRequest = MutableLiveData<LogoutInteractor.LogoutPreference?>(null)

    // The screen's names for the states above.
    val loadingStateReadOnly: LiveData<Boolean> get() = loading
    val logoutInProgressReadOnly: LiveData<Boolean> get() = isLogoutInProgress
    val accountDeletingReadOnly: LiveData<Boolean> get() = isAccountDeleting
    val preferencesRequestReadOnly: LiveData<LogoutInteractor.LogoutPreference?> = _preferencesRequest
    /**
     * Each non-null error model becomes a new IllegalStateException carrying its message. Null
     * stays null, so observers see no error after hideErrorMessage.
     */
    val errorMessageReadOnly: LiveData<Throwable?> = errorMessage.map { error -> error?.let { IllegalStateException(it.message) } }

    fun onBackClicked() = onAction(PersonalDataAction.Back)

    /**
     * Goes straight to the confirmed path and launches loadPersonalData without any prompt.
     */
    fun delete() = onAction(PersonalDataAction.SelectConfirmDeleteMyAccount)

    /** The log-out button: the user is asked to confirm first. */
    fun logout() {
        _preferencesRequest.value = LogoutInteractor.LogoutPreference.CURRENT_ACCOUNT
    }

    /**
     * Clears the pending request and routes through OnHideAccountDeletionDone, which resets
     * isLogoutInProgress and launches logoutAndRestart.
     */
    fun onLogoutPreferenceRequested(preference: LogoutInteractor.LogoutPreference) {
        _preferencesRequest.value = null
        onAction(PersonalDataAction.OnHideAccountDeletionDone)
    }

    fun onLogoutPreferenceCanceled() {
        _preferencesRequest.value = null
    }

    /**
     * Each branch calls a private extension on that action type. Its body then has both the action
     * and this view model as receivers.
     */
    fun onAction(action: PersonalDataAction) {
        when (action) {

            is PersonalDataAction.Back -> action.navigate()

            is PersonalDataAction.SelectManagePersonalData -> action.manageData()

            is PersonalDataAction.SelectDeleteMyAccount -> action.selectDeleteMyAccount()

            is PersonalDataAction.SelectConfirmDeleteMyAccount -> action.confirmDeleteAccount()

            is PersonalDataAction.OnHideErrorMessage -> action.hideErrorMessage()

            is PersonalDataAction.HideDidomiScreen -> action.updateGdprConsents()

            is PersonalDataAction.OnHideAccountDeletionDone -> action.logout()
        }
    }

    /**
     * Event triggered by back button click action
     */
    private fun PersonalDataAction.Back.navigate() {
        navigateBack()
    }

    /**
     * Event triggered by the "manage personal data" button click action
     */
    private fun PersonalDataAction.SelectManagePersonalData.manageData() {
        // Raises loading; only HideDidomiScreen lowers it again.
        _loading.value = true
    }

    /**
     * Event triggered by the "removing account" button click action
     */
    private fun PersonalDataAction.SelectDeleteMyAccount.selectDeleteMyAccount() {

        _isPrivacyPreferencesDisplayRequested.value = true
    }

    /**
     * Event triggered by the "delete account" button click action
     */
    private fun PersonalDataAction.SelectConfirmDeleteMyAccount.confirmDeleteAccount() {
        // The coroutine is launched in viewModelScope, so the load, delete chain is cancelled if
        // the view model is cleared first.
        viewModelScope.launch {
            loadPersonalData()
        }
    }

    /**
     * Event triggered by closing the error message box
     */
    private fun PersonalDataAction.OnHideErrorMessage.hideErrorMessage() {

        _errorMessage.value = null
    }

    /**
     * Event triggered by closing the personal data preferences screen
     */
    private fun PersonalDataAction.HideDidomiScreen.updateGdprConsents() {
        // Loading is lowered before the consent update starts, so observers stop loading without
        // waiting for it.
        _loading.value = false
        viewModelScope.launch {
            updateGdprConsentsLambda()
        }
    }

    /**
     * Event triggered by closing the account deletion done screen
     */
    private fun PersonalDataAction.OnHideAccountDeletionDone.logout() {

        // Reset synchronously before the launched logoutAndRestart, which then raises
        // isAccountDeleting.
        _isLogoutInProgress.value = false
        viewModelScope.launch {
            // The labelled this selects the view model rather than the action receiver of this
            // extension.
            this@PersonalDataViewModel.logoutAndRestart()
        }
    }
}
