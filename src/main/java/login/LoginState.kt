package login

import app.model.User

/** Whether a user is signed in; [Pending] until the stored session has been read. */
sealed class LoginState {
    data class LoggedIn(val user: User) : LoginState()
    data object LoggedOut : LoginState()
    data object Pending : LoginState()
}
