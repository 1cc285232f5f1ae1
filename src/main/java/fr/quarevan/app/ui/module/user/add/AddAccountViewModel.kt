package fr.quarevan.app.ui.module.user.add

import app.logout.FetchUserUseCase
import app.logout.LoginSyncUseCase
import app.logout.UserLoginUseCase
import app.ui.account.ActionAddAccountToEditAccountLabel
import app.ui.account.AddAccountUiModel
import app.ui.account.ResourcesHolder
import app.analytics3.Tracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import effect.UiEffect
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
import sync.IsDataSynchronizedUseCase
import sync.SynchronizeMinimalDataUseCase

/**
 * Drives the add-account form: field validation, login, monitoring and tracking, and navigation to
 * the account label screen.
 */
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

    private val _loginSuccessEvents: MutableLiveData<Event<User>> = MutableLiveData()
    val loginSuccessEvents: LiveData<Event<User>> = _loginSuccessEvents
    /**
     * Fires exactly once, from init.
     */
    val startupEvents = MutableLiveData<Event<Unit>>()

    private val _userState: MutableStateFlow<User?> = MutableStateFlow(null)
    val userState = _userState.asStateFlow()

    private val formState = MutableStateFlow(
        AddAccountUiModel("", "", "", "", false, null),
    )
    /**
     * The initial value matches formState's, so collectors see the empty form before the first
     * emission.
     */
    val formStateFlow =
        formState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = AddAccountUiModel("", "", "", "", false, null),
        )

    private var pendingJob: Job? = null
    private var synchronizeJob: Job? = null

    // Set when the form was filled from an auto-fill credential, so no credential needs saving after login
    private var autoFillPending: Boolean = false
    private var retryJob: Job? = null

    init {
        startupEvents.sendEvent(Unit)
    }

    fun dispatch(action: AddAccountAction) {
        when (action) {
            is AddAccountAction.ForgotPassword -> {
                formState.value = formStateFlow.value.copy(
                    screenError = uiMapper.resources.getString(R.string.loginResetPassword),
                )
            }

            is AddAccountAction.SelectAutoFillCredential -> {
                formState.value = formStateFlow.value.copy(
                    login = action.credential.id,
                    password = action.credential.password,
                    passwordError = null,
                )
                autoFillPending = true
            }

            is AddAccountAction.OnAcknowledgeErrorDialog -> {
                formState.value = formStateFlow.value.copy(
                    screenError = null,
                )
            }

            is AddAccountAction.OnChangeLogin -> {
                // An edited field no longer holds the auto-filled credential, so it may need
                // saving after login.
                autoFillPending = false
                formState.value = formStateFlow.value.copy(login = action.login)
            }

            is AddAccountAction.OnChangePassword -> {
                autoFillPending = false
                formState.value = formStateFlow.value.copy(password = action.password)
            }

            is AddAccountAction.Validate -> {
                var isValid = true
                // Both fields are checked before deciding, so each blank one gets its own error.
                // isBlank also rejects whitespace-only input.
                if (formState.value.login.isBlank()) {
                    formState.value = formStateFlow.value.copy(
                        loginError = uiMapper.resources.getString(R.string.errorRequired),
                    )
                    isValid = false
                } else {
                    formState.value = formStateFlow.value.copy(loginError = null)
                }

                if (formState.value.password.isBlank()) {
                    formState.value = formStateFlow.value.copy(
                        passwordError = uiMapper.resources.getString(R.string.errorRequired),
                    )
                    isValid = false
                } else {
                    formState.value = formStateFlow.value.copy(
                        passwordError = null,
                    )
                }

                if (isValid) {
                    formState.value = formStateFlow.value.copy(showLoading = true)
                    viewModelScope.launch {
                        // Credentials are read from the form as it is when the coroutine runs.
                        val state = formState.value
                        try {
                            handleLoginSuccess(switchAccountInteractor.execute(state.login, state.password))
                        } catch (error: DomainError) {
                            handleLoginError(error)
                        }
                    }
                }
            }

            is AddAccountAction.CancelMinimalDataSynchronization -> {
                // Cancelling the previous removal keeps at most one running. Cancellation is
                // cooperative, so the old job may still be finishing.
                pendingJob?.cancel(null)
                pendingJob = viewModelScope.launch {
                    removeLocalAccountInteractor.execute(action.params)
                }
            }

            is AddAccountAction.RetryMinimalDataSynchronization -> {
                // Same single-job rule as the cancel branch, for retries.
                retryJob?.cancel(null)
                retryJob = viewModelScope.launch {
                    synchronizeMinimalDataInteractor.execute(action.params)
                }
            }

            is AddAccountAction.FinishSavingCredential -> {
                // Reached after the credential save attempt, whatever its outcome.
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
     * Auto-filled credentials skip saving and navigate at once. Otherwise the user goes out on
     * loginSuccessEvents, so the credential can be saved before FinishSavingCredential navigates.
     */
    private fun handleLoginSuccess(user: User) {
        monitor.track(
            Monitor.MonitorEventType.LOGIN,
            mapOf(
                "context" to "multiple",
            ),
        )
        tracker.track(Tracker.TrackerEventType.LOGGED, null)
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
                    // Only API and server errors carry a status. For others the status key is left
                    // out. A null message is logged as an empty string.
                    val code = when (error) {
                        is ApiErrors.ApiError -> error.code
                        is ApiErrors.ServerErrorException -> error.code
                        else -> null
                    }
                    if (code != null) put("status", code)
                    put("errorMessage", error.message ?: "")
                },
        )

        // An invalid user shows its display message, any other error its localized message. If
        // that is null, the generic mapper's message is used. Example: UserInvalidException with a
        // null displayMessage shows the mapped generic message.
        val errorMessage = when (error) {
            is ApiErrors.ApiError.UserInvalidException -> error.errorMessage()
            else -> error.localizedMessage
        } ?: genericErrorUiMapper.toUiModel(error).message

        // The password is cleared after a failure so it must be retyped. The login is kept.
        formState.value = formState.value.copy(
            password = "",
            screenError = errorMessage,
        )
    }
}
