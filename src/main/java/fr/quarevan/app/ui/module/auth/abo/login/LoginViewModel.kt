package fr.quarevan.app.ui.module.auth.abo.login

import Dd.isLoggedIn
import event.Event
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import eg.Effect
import monitoring.Monitor
import app.logout.LoginUseCase
import usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.analytics3.Tracker
import app.model.AuthPayload
import app.model.User
import app.login.ErrorResolver
import app.login.LoginUiState

@HiltViewModel(assistedFactory = LoginViewModel.Factory::class)
internal class LoginViewModel @AssistedInject constructor(
	@Assisted private val extras: Extras,
	internal val loginUseCase: UseCase<LoginUseCase.Params, LoginUseCase.Result>,
	internal val refreshUseCase: UseCase<Unit, Unit>,
	internal val errorResolver: ErrorResolver,
	internal val tracker: Tracker,
	internal val monitor: Monitor,
	private val authPayloadFlow: Flow<AuthPayload>,
) : StatefulViewModel<LoginViewModel.LoginState, LoginUiState>() {

	data class Extras(
		val loginSuccessEffect: Effect<User>,
	)

	@AssistedFactory
	fun interface Factory {
		fun create(extras: Extras): LoginViewModel
	}

	/**
	 * The defaults describe the idle, empty form that initialState starts from.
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
	)

	/**
	 * A null source means neither path applied, which keeps the navigation collector from leaving
	 * the login screen.
	 */
	enum class CredentialSource {
		AUTO_FILLED_CREDENTIALS,
		FORM,
	}
	override val initialState = LoginState()
	/**
	 * loggedIn always comes from the latest auth payload, overriding whatever mutableState holds;
	 * combine emits nothing until both flows have emitted once.
	 */
	override val upstreamState: Flow<LoginState> = combine(mutableState, authPayloadFlow) { state, payload ->
		state.copy(loggedIn = payload.isLoggedIn())
	}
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
	/**
	 * Taken from the assisted Extras, so each created instance carries the effect it was built
	 * with.
	 */
	internal val loginSuccessEffect: Effect<User> = extras.loginSuccessEffect
	internal val errorEvents = MutableLiveData<Event<String>>()
}
