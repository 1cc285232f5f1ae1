/*
 * Runs one login attempt started by the view model's connect. Success records the login, refreshes
 * data and, for form logins, sends the user to loginSuccessEffect; failure reports the error,
 * publishes a message and clears the password. Both branches reset isLoading.
 */
package fr.quarevan.app.ui.module.auth.abo.login

import event.Event
import effect.send
import monitoring.Monitor
import app.logout.LoginUseCase
import usecase.Outcome as Result2
import app.analytics3.Tracker
import app.model.Credentials
import app.error.ApiErrors

internal suspend fun LoginViewModel.LoginAttemptCoroutine(
	username: String,
	password: String,
) {
	val credentials = Credentials(username, password)
	val request = LoginUseCase.Params(credentials)
	when (val result = loginUseCase.execute(request)) {
		is Result2.Success -> {
			val userS = result.value.user
			onFormEvent(LoginEvent.LoginFormEvent.LoggedIn(user = userS))

			refreshUseCase.execute(Unit)

			mutableState.value = mutableState.value.copy(isLoading = false, formValid = true)

			// Auto-filled credentials are already stored, so only form logins (or a null source)
			// go on to be saved.
			if (mutableState.value.credentialSource != LoginViewModel.CredentialSource.AUTO_FILLED_CREDENTIALS) {
				loginSuccessEffect.send(userS)
			}
		}
		is Result2.Failure -> {
			tracker.track(Tracker.TrackerEventType.VALIDATE_LOGIN_ERROR, null)
			monitor.track(
				Monitor.MonitorEventType.LOGIN_FAILURE,
				buildMap<String, Any> {
					put("context", "classic")

					val code = when (val error = result.error) {
						is ApiErrors.ServerErrorException -> error.code
						is ApiErrors.ApiError -> error.code
						else -> null
					}
					if (code != null) {
						put("status", code)
					}
					put("errorMessage", result.error.message.orEmpty())
				},
			)

			// A ServerErrorException gives only its message here, not errorMessage(); a null
			// message falls back to a string resource read through errorResolver's context.
			val msg = when (val e = result.error) {
				is ApiErrors.ApiError -> e.errorMessage()
				else -> e.message
			} ?: errorResolver.context.getString(2132017808)

			errorEvents.value = Event(msg)
			mutableState.value = mutableState.value.copy(isLoading = false, password = "")

		}
	}
}
