package fr.quarevan.app.ui.module.launch.splash

import app.model.User

/** What the splash screen shows once the silent login of the last user has ended. */
sealed class SplashState {

    /** The accounts to sign in again: the silent login could not keep the last user connected. */
    sealed class LoginOptions : SplashState() {

        /**
         * The accounts whose sign-in was refused ([ids], their logins), for the GP brand or not,
         * with the id the server gave the refused account, and [userProfile] the account that got
         * connected in their place, if any.
         */
        data class Profile(
            val ids: List<String>,
            val isGp: Boolean,
            val userExternalId: String?,
            val userProfile: User?,
        ) : LoginOptions()

        /** The account whose payment card was refused. */
        data class UserId(val userId: String) : LoginOptions()
    }

    /**
     * The server could not be reached ([errorCodeStatus] null) or answered with that error status;
     * [retryCount] is how many times the user already retried.
     */
    data class BlockingError(val errorCodeStatus: Int?, val retryCount: Int) : SplashState()
}
