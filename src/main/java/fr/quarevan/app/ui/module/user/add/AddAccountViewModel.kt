/*
 * Drives the add-account screen, with dispatch as the single entry for AddAccountAction, editing
 * formState, which formStateFlow exposes to the UI. Validate checks both fields, then logs in on
 * viewModelScope. On success, onLoggedIn stores the user and checks that minimal data is
 * synchronized, either finishing the login or raising the retry dialog through userStateFlow. The
 * dialog's retry re-synchronizes and reruns onLoggedIn, while its cancel removes the local account
 * and navigates back. A finished login opens the account-label screen directly for auto-filled
 * credentials; otherwise it emits loginSuccessEvents, and FinishSavingCredential later opens the
 * same screen.
 */
package fr.quarevan.app.ui.module.user.add

import app.logout.FetchUserUseCase
import app.logout.LoginSyncUseCase
import app.logout.UserLoginUseCase
import app.ui.account.ActionAddAccountEditAccountLabel as ActionAddAccountToEditAccountLabel
import app.ui.account.AddAccountUiModel
import app.ui.account.ResourcesHolder
import app.analytics3.Tracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import event.AddressListEvent as UiEffect
import app.error.ApiErrors
import app.error.ErrorResult as DomainError
import app.error.ErrorMessageMapper
import event.Event
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import livedata.sendEvent
import app.log.Logger
import app.model.User
import monitoring.Monitor
import app.sync.IsDataSynchronizedUseCase
import app.sync.SynchronizeMinimalDataUseCase
import app.sync.SynchronizationDataStateErrorDialogParam
import app.model.Credentials
import usecase.Outcome

class AddAccountViewModel(
    logger: Logger,
    private val uiMapper: ResourcesHolder,
    private val switchAccountInteractor: UserLoginUseCase,
    private val removeLocalAccountInteractor: LoginSyncUseCase,
    private val loginStateFlowInteractor: FetchUserUseCase,
    private val isDataSynchronized: IsDataSynchronizedUseCase,
    private val synchronizeMinimalDataInteractor: SynchronizeMinimalDataUseCase,
    private val genericErrorUiMapper: ErrorMessageMapper,
    private val tracker: Tracker,
    private val monitor: Monitor,
) : BaseViewModel<AddAccountAction, UiEffect>(logger) {

    /**
     * Emitted only for logins not filled by auto-fill; the observer receives the logged-in user.
     */
    private val _loginSuccessEvents: MutableLiveData<Event<User>> = MutableLiveData()
    val loginSuccessEvents: LiveData<Event<User>> = _loginSuccessEvents
    /**
     * Sent once from init, so it already holds an event as soon as the view model exists.
     */
    val startupEvents = MutableLiveData<Event<Unit>>()

    /**
     * Last user returned by a successful login; retry reads it back, and without it retry stops
     * after synchronizing.
     */
    private val _userState: MutableStateFlow<User?> = MutableStateFlow(null)
    val userState = _userState.asStateFlow()

    /** The retry dialog's request when the minimal data did not synchronize after a login. */
    val userStateFlow = MutableStateFlow<Event<SynchronizationDataStateErrorDialogParam>?>(null)

    /**
     * Single source of form state; every dispatch branch replaces it with a modified copy.
     */
    private val formState = MutableStateFlow(
        AddAccountUiModel("", "", "", "", false, null),
    )
    /**
     * Read-only view of formState shared eagerly on viewModelScope, so collection starts at
     * construction; the initial value matches formState's starting model.
     */
    val formStateFlow =
        formState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = AddAccountUiModel("", "", "", "", false, null),
        )

    /**
     * Handle of the cancel coroutine; a new cancel request stops the previous one before starting.
     */
    private var pendingJob: Job? = null
    private var synchronizeJob: Job? = null

    // Set when the form was filled from an auto-fill credential, so no credential needs saving after login
    private var autoFillPending: Boolean = false
    /**
     * Handle of the retry coroutine; a new retry request stops the previous one, so repeated taps
     * do not run two retries at once.
     */
    private var retryJob: Job? = null

    init {
        startupEvents.sendEvent(Unit)
    }

    fun dispatch(action: AddAccountAction) {
        when (action) {
            is AddAccountAction.ForgotPassword -> {
                // Forgot password only shows the reset-password text as the screen error;
                // acknowledging the dialog clears it again.
                formState.value = formState.value.copy(
                    screenError = uiMapper.resources.getString(R.string.loginResetPassword),
                )
            }

            is AddAccountAction.SelectAutoFillCredential -> {
                // Auto-fill writes both fields and clears any earlier password error, leaving the
                // login error as it was.
                formState.value = formState.value.copy(
                    login = action.credential.id,
                    password = action.credential.password,
                    passwordError = null,
                )
                autoFillPending = true
            }

            is AddAccountAction.OnAcknowledgeErrorDialog -> {
                formState.value = formState.value.copy(
                    screenError = null,
                )
            }

            is AddAccountAction.OnChangeLogin -> {
                // A manual edit means the fields no longer match the auto-filled credential, so a
                // later success emits loginSuccessEvents instead of navigating directly.
                autoFillPending = false
                formState.value = formState.value.copy(login = action.login)
            }

            is AddAccountAction.OnChangePassword -> {
                autoFillPending = false
                formState.value = formState.value.copy(password = action.password)
            }

            is AddAccountAction.Validate -> {
                // Both fields are checked on each attempt so both errors show together: login "  "
                // and password "x" set the login error, clear the password error and leave isValid
                // false, so no login starts, since isBlank treats whitespace-only input as empty.
                var isValid = true
                if (formState.value.login.isBlank()) {
                    formState.value = formState.value.copy(
                        loginError = uiMapper.resources.getString(R.string.errorRequired),
                    )
                    isValid = false
                } else {
                    formState.value = formState.value.copy(loginError = null)
                }

                if (formState.value.password.isBlank()) {
                    formState.value = formState.value.copy(
                        passwordError = uiMapper.resources.getString(R.string.errorRequired),
                    )
                    isValid = false
                } else {
                    formState.value = formState.value.copy(
                        passwordError = null,
                    )
                }

                if (isValid) {
                    // Loading is raised before launching and lowered on both the success and the
                    // error path.
                    formState.value = formState.value.copy(showLoading = true)
                    viewModelScope.launch {
                        // Credentials are read once when the coroutine starts, so edits made while
                        // it runs do not change this request.
                        val state = formState.value
                        try {
                            val result = switchAccountInteractor.execute(UserLoginUseCase.Request(Credentials(state.login, state.password))).getOrThrow()
                            formState.value = formState.value.copy(showLoading = false)
                            // A Result.Failure is rethrown, so it reaches the same catch as a
                            // thrown DomainError.
                            when (result) {
                                is UserLoginUseCase.Result.Failure -> throw result.error
                                is UserLoginUseCase.Result.Success -> onLoggedIn(result.recoverableUser, result.connectedUser)
                            }
                        } catch (error: DomainError) {
                            // Only DomainError is caught here; handleLoginError reports it and
                            // shows its message.
                            formState.value = formState.value.copy(showLoading = false)
                            handleLoginError(error)
                        }
                    }
                }
            }

            is AddAccountAction.CancelMinimalDataSynchronization -> {
                // Cancel first stops any earlier cancel, then removes the just-added account when
                // the dialog knows its id; a null id skips removal but still navigates back.
                pendingJob?.cancel(null)
                pendingJob = viewModelScope.launch {
                    action.params.currentUserId?.let { removeLocalAccountInteractor.execute(LoginSyncUseCase.Request(it)) }
                    navigateBack()
                }
            }

            is AddAccountAction.RetryMinimalDataSynchronization -> {
                retryJob?.cancel(null)
                // Retry synchronizes again and reruns the post-login check, which either finishes
                // or shows the dialog again; with no stored user it stops after synchronizing.
                retryJob = viewModelScope.launch {
                    synchronizeMinimalDataInteractor.execute(Unit)
                    onLoggedIn(action.params.recoverableUser, _userState.value ?: return@launch)
                }
            }

            is AddAccountAction.FinishSavingCredential -> {
                // Opens the account-label screen for the user whose credential save has just
                // ended.
                navigate(
                    ActionAddAccountToEditAccountLabel(
                        EditAccountLabelArgs(
                            action.user.login,
                            false,
                        ),
                    ),
                    null,
                )
            }
        }
    }

    /**
     * After a login, the label screen once the minimal data is held; else the retry dialog, whose
     * cancel removes the account just added.
     */
    private suspend fun onLoggedIn(previousUser: User, user: User) {
        // Stored before the check so a later retry can rerun onLoggedIn with the same user.
        _userState.value = user
        // Only an explicit true finishes the login; false or a failed check both raise the retry
        // dialog.
        if (isDataSynchronized.execute(Unit).getOrNull() == true) {
            handleLoginSuccess(user)
        } else {
            userStateFlow.value = Event(SynchronizationDataStateErrorDialogParam(previousUser, user.email))
        }
    }

    private fun handleLoginSuccess(user: User) {
        // Success is reported to monitoring with the context "multiple" and to the tracker before
        // any navigation.
        monitor.track(
            Monitor.MonitorEventType.LOGIN,
            mapOf(
                "context" to "multiple",
            ),
        )
        tracker.track(Tracker.TrackerEventType.LOGGED, null)
        // An auto-filled login skips the credential-save path and opens the label screen at once;
        // otherwise the observer of loginSuccessEvents takes over.
        if (autoFillPending) {
            navigate(
                ActionAddAccountToEditAccountLabel(
                    EditAccountLabelArgs(
                        user.login,
                        false,
                    ),
                ),
                null,
            )
        } else {
            _loginSuccessEvents.sendEvent(user)
        }
    }

    fun handleLoginError(error: DomainError) {
        val monitorEvent = Monitor.MonitorEventType.LOGIN_FAILURE
        tracker.track(Tracker.TrackerEventType.VALIDATE_LOGIN_ERROR, null)
        monitor.track(
            monitorEvent,
            mutableMapOf<String, Any?>()
                .apply {
                    put("context", "multiple")
                    // Only API and server errors carry a status code: an ApiError with code 401
                    // adds status 401, and any other error leaves the key out.
                    val code = when (error) {
                        is ApiErrors.ApiError -> error.code
                        is ApiErrors.ServerErrorException -> error.code
                        else -> null
                    }
                    if (code != null) put("status", code)
                    // A null message is sent as an empty string.
                    put("errorMessage", error.message ?: "")
                },
        )

        // The user-invalid error supplies its own text, others their localized message, and when
        // that is null the generic mapper's message is used.
        val errorMessage = when (error) {
            is ApiErrors.ApiError.UserInvalidException -> error.errorMessage()
            else -> error.localizedMessage
        } ?: genericErrorUiMapper.toUiModel(error).message

        // The password is cleared on each failed login, while the login is kept for the next try.
        formState.value = formState.value.copy(
            password = "",
            screenError = errorMessage,
        )
    }
}
