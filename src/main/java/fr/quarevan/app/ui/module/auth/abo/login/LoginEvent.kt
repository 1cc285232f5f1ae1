package fr.quarevan.app.ui.module.auth.abo.login

import androidx.credentials.PasswordCredential
import app.model.User

/** UI Events. */
sealed class LoginEvent {

    data class LoginFieldChanged(val newValue: String) : LoginEvent()

    data class PasswordFieldChanged(val newValue: String) : LoginEvent()

    data object Connect : LoginEvent()

    /**
     * Events raised by the login form; LoggedIn carries the signed-in user.
     */
    sealed class LoginFormEvent : LoginEvent() {
        data object TypedLogin : LoginFormEvent()

        data object TypedPassword : LoginFormEvent()

        data object ForgottenPassword : LoginFormEvent()

        data class LoggedIn(val user: User) : LoginFormEvent()
    }

    /**
     * Carries the password credential read from the credential store.
     */
    data class SelectAutoFillCredential(val credential: PasswordCredential) : LoginEvent()

    /**
     * Sent once a save attempt ends, whether or not it stored anything.
     */
    data object SavedCredential : LoginEvent()

    /** Erreur lors des attempts d'obtention autoFillCredential. */
    data object FailGettingAutoFillCredentials : LoginEvent()

    /** Relancez la synchronization des données. */
    data object SynchronizationDataErrorRetry : LoginEvent()

    /** Annuler le processus de synchronization des données. */
    data object SynchronizationDataErrorCancel : LoginEvent()

    data object OnEditModeChanged : LoginEvent()

    /** Leave the login for the main screen (`app.login.NavigateHomeLambda`). */
    data object NavigateToHome : LoginEvent()

    /** The screen has carried out what the state asked for (area: accounts). */
    sealed class Consumed : LoginEvent() {
        data object NavigatedToRegister : Consumed()
    }
}
