/*
 * Holds the login screen's state and turns user events into state changes, login attempts and
 * navigation. Events enter through onEvent, and connect marks loading and launches
 * LoginAttemptCoroutine, whose outcome updates mutableState and the effect and error streams.
 * loggedIn comes from authPayloadFlow, merged in upstreamState. NavigationFlowCollector, started
 * in init, watches state to leave for the main screen.
 */
package fr.quarevan.app.ui.module.auth.abo.login

import app.model.isLoggedIn
import event.Event
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import effect.Effect
import monitoring.Monitor
import app.logout.LoginUseCase
import usecase.UseCase
import app.log.Logger
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.analytics3.Tracker.TrackerEventType
import monitoring.Monitor.MonitorEventType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.analytics3.Tracker
import app.model.ConnectionState as AuthPayload
import app.model.User
import app.login.ErrorResolver
import app.login.LoginUiState

@HiltViewModel(assistedFactory = LoginViewModel.Factory::class)
class LoginViewModel @AssistedInject constructor(
	@Assisted private val extras: Extras,
	internal val logger: Logger,
	internal val loginUseCase: UseCase<LoginUseCase.Params, LoginUseCase.Result>,
	internal val refreshUseCase: UseCase<Unit, Unit>,
	internal val errorResolver: ErrorResolver,
	internal val tracker: Tracker,
	internal val monitor: Monitor,
	private val authPayloadFlow: Flow<AuthPayload>,
) : StatefulViewModel<LoginViewModel.LoginState, LoginUiState>(logger) {

	/**
	 * Per-screen values passed through the assisted factory; the success effect is what
	 * saveCredentials exposes.
	 */
	data class Extras(
		val loginSuccessEffect: Effect<User>,
	)

	@AssistedFactory
	fun interface Factory {
		fun create(extras: Extras): LoginViewModel
	}

	/**
	 * loggedIn is filled in upstreamState from authPayloadFlow rather than by the event handlers,
	 * and credentialSource stays null until an auto-fill pick or a finished credential save.
	 */
	data class LoginState(
		val loggedIn: Boolean = false,
		val isLoading: Boolean = false,
		val formValid: Boolean = false,
		val username: String = "",
		val password: String = "",
		val usernameError: String? = null,
		val passwordError: String? = null,
		val credentialSource: CredentialSource? = null,
		/** The register (or password recovery) screen is to be opened. */
		val navigateToRegister: Boolean = false,
	)

	/**
	 * Decides whether a successful login is saved: AUTO_FILLED_CREDENTIALS skips saving, and FORM
	 * is set once saving has been attempted.
	 */
	enum class CredentialSource {
		AUTO_FILLED_CREDENTIALS,
		FORM,
	}
	override val initialState = LoginState()
	/**
	 * Re-emits when either the local state or the connection state changes, so loggedIn follows
	 * every change of the connection state.
	 */
	override val upstreamState: Flow<LoginState> = combine(mutableState, authPayloadFlow) { state, payload ->
		state.copy(loggedIn = payload.isLoggedIn())
	}
	/**
	 * Example: formValid true, isLoading false and loggedIn false enable submitting; once connect
	 * sets isLoading, submitting stays off until the attempt ends.
	 */
	override val uiState: Flow<LoginUiState> = state.map { value ->
		LoginUiState(
			value.username,
			value.password,
			value.usernameError,
			value.passwordError,
			// Submitting is allowed only on a valid form, while idle and not yet logged in
			value.formValid && !value.isLoading && !value.loggedIn,
			value.isLoading,
		)
	}
	internal val loginSuccessEffect: Effect<User> = extras.loginSuccessEffect
	internal val errorEvents = MutableLiveData<Event<String>>()
	/** The user to save in the credential store once signed in with the form. */
	val saveCredentials: LiveData<Event<User>> = loginSuccessEffect.events

	/** A message for a failure the form cannot show (a refused login, a network failure). */
	val fatalError: LiveData<Event<String>> = errorEvents

	init {
		// Leaves the login screen for the main one once signed in (see NavigationFlowCollector).
		viewModelScope.launch { NavigationFlowCollector(this@LoginViewModel).collect() }
	}

	fun onEvent(event: LoginEvent) {
		when (event) {
			is LoginEvent.LoginFieldChanged -> updateForm(username = event.newValue)
			is LoginEvent.PasswordFieldChanged -> updateForm(password = event.newValue)
			LoginEvent.Connect -> {
				val current = mutableState.value
				// Example: username "a" with password "  " gives formValid false, so Connect does
				// nothing; a second Connect during a running attempt is also dropped.
				if (current.formValid && !current.isLoading) {
					connect(current.username, current.password)
				}
			}
			is LoginEvent.LoginFormEvent -> onFormEvent(event)
			is LoginEvent.SelectAutoFillCredential -> {
				// A saved credential signs in at once; its login needs no saving afterwards.
				mutableState.value = mutableState.value.copy(
					username = event.credential.id,
					password = event.credential.password,
					formValid = true,
					credentialSource = CredentialSource.AUTO_FILLED_CREDENTIALS,
				)
				connect(event.credential.id, event.credential.password)
			}
			// The credential store has been asked to keep the login: the form login may now leave
			// the screen.
			LoginEvent.SavedCredential ->
				mutableState.value = mutableState.value.copy(credentialSource = CredentialSource.FORM)
			LoginEvent.FailGettingAutoFillCredentials -> logger.debugTagged(TAG, "No saved credential")
			// Retries only the data refresh, not the login, and routes its outcome to the sync
			// handlers.
			LoginEvent.SynchronizationDataErrorRetry -> viewModelScope.launch { LoginEventObserver() }
			LoginEvent.SynchronizationDataErrorCancel, LoginEvent.OnEditModeChanged -> Unit
			// Navigates at once, without the loggedIn, formValid and credentialSource checks
			// NavigationFlowCollector applies.
			LoginEvent.NavigateToHome -> navigate(app.login.MainNavigation(fr.quarevan.app.ui.module.main.MainScreenArguments()), null)
			LoginEvent.Consumed.NavigatedToRegister ->
				mutableState.value = mutableState.value.copy(navigateToRegister = false)
		}
	}

	/**
	 * Also called by LoginAttemptCoroutine with LoggedIn after a successful login, where it only
	 * records analytics and monitoring.
	 */
	internal fun onFormEvent(event: LoginEvent.LoginFormEvent) {
		when (event) {
			is LoginEvent.LoginFormEvent.LoggedIn -> {
				tracker.track(TrackerEventType.LOGGED, null)
				monitor.track(MonitorEventType.LOGIN, mapOf("context" to "classic"))
			}
			// Called with no arguments, so updateForm keeps both fields and just recomputes
			// formValid.
			LoginEvent.LoginFormEvent.TypedLogin, LoginEvent.LoginFormEvent.TypedPassword -> updateForm()
			LoginEvent.LoginFormEvent.ForgottenPassword -> {
				logger.debugTagged(TAG, "Forgotten password")
				mutableState.value = mutableState.value.copy(navigateToRegister = true)
			}
		}
	}

	/**
	 * Defaults read the current fields, so a caller changes one field and keeps the other;
	 * formValid needs both to be non-blank.
	 */
	private fun updateForm(
		username: String = mutableState.value.username,
		password: String = mutableState.value.password,
	) {
		mutableState.value = mutableState.value.copy(
			username = username,
			password = password,
			formValid = username.isNotBlank() && password.isNotBlank(),
		)
	}

	/**
	 * Sets isLoading before launching, so the Connect guard and uiState block a second submit;
	 * LoginAttemptCoroutine resets it in both outcomes.
	 */
	private fun connect(username: String, password: String) {
		mutableState.value = mutableState.value.copy(isLoading = true)
		viewModelScope.launch { LoginAttemptCoroutine(username, password) }
	}

	private companion object {
		const val TAG = "LoginViewModel"
	}
}
