/*
 * Signs the app out and back in as one user, falling back through the users returned when the
 * session is cleared. logout chooses the credentials to try first, reorders the cleared users so
 * that login leads, and hands off to logoutUsers. logoutUsers tries one login per loop pass until
 * one succeeds, the candidates run out or an unhandled error escapes.
 */
package app.logout

import usecase.UseCase
import app.crash.CrashHelper
import app.log.Logger
import app.log.logWarning
import app.service.UserAuthRepository
import app.sync.UserLoginWithSynchronizationCoordinator
import app.model.ConnectionState
import app.model.Credentials
import app.model.User
import app.error.ApiErrors.ApiError
import app.error.ErrorResult
import app.error.NoUserException
import data.flow.StateFlow as ConnectionStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class LogoutUseCase(
    private val crashReporter: CrashHelper,
    private val logger: Logger,
    private val logoutInteractor: LogoutInteractor,
    private val userRepository: UserAuthRepository,
    private val userLoginWithSynchronizationCoordinator: UserLoginWithSynchronizationCoordinator
) : UseCase<Unit, LogoutUseCase.LogoutResult>(logger) {

    /**
     * Takes no input and delegates to logout.
     */
    override suspend fun run(params: Unit): LogoutResult {
        return logout()
    }

    suspend fun logout(): LogoutResult {
        // Suspends for the first non-null user state only; any state other than Connected throws
        // IllegalStateException before anything changes.
        val previousConnectedUser = (ConnectionStateFlow(userRepository.userStateFlow()).filterNotNull().first() as? ConnectionState.Connected)?.user
            ?: throw IllegalStateException("Unable to login silently because previous connected user is not found.")

        var loggedInCredentials: Credentials
        var loginUserId: String

        val initialUser = userRepository.currentInitialUser()
        // The interactor runs only when a stored initial user differs from the connected login;
        // the previous user is then passed to validateUser.
        if (initialUser != null && initialUser.userId != previousConnectedUser.login) {
            logoutInteractor.execute(Unit)
            loggedInCredentials = initialUser.credentials
            loginUserId = initialUser.userId
            userRepository.validateUser(previousConnectedUser)
        } else {
            loggedInCredentials = Credentials(previousConnectedUser.login, previousConnectedUser.password)
            loginUserId = previousConnectedUser.login
        }

        // Copied into a mutable list because logoutUsers removes users from it as it goes.
        val usersToLogin = ArrayList<User>(userRepository.clearSession())
        val initialUserIndex = usersToLogin.indexOfFirst { it.login == loginUserId }

        var loginInitialUser = false
        // Moves the chosen login to the front, e.g. [A, B, C] with loginUserId B becomes [B, A,
        // C]; when absent, the stored credentials are tried before the list.
        if (initialUserIndex != -1) {
            val initialUser = usersToLogin.removeAt(initialUserIndex)
            usersToLogin.add(0, initialUser)

        } else {
            loginInitialUser = true
        }

        return logoutUsers(usersToLogin, loginInitialUser, loggedInCredentials, loginUserId)
    }

    suspend fun logoutUsers(
        usersToLogin: ArrayList<User>,
        loginInitialUser: Boolean,
        loggedInCredentials: Credentials,
        loginUserId: String
    ): LogoutResult {
        val disconnectedUserEmails = ArrayList<String>()
        // True means the next pass uses loggedInCredentials instead of popping a user; each
        // handled failure clears it.
        var initialUserLoginFailed = loginInitialUser
        // Cleared by the first handled failure, so a later success returns FallbackUser.
        var connectedUser = true
        var lastFailure: ApiError? = null

        // Tries the given credentials first when requested, then each remaining user in order.
        while (true) {
            if (usersToLogin.isEmpty() && !initialUserLoginFailed) {
                // With no failure recorded, e.g. an empty list on the first pass, this throws
                // NoUserException.
                return LogoutResult.NoUserFound(disconnectedUserEmails, lastFailure ?: throw NoUserException(null))
            }

            var usernameCredentials = loggedInCredentials
            var accountCheck = loginUserId

            if (!initialUserLoginFailed) {
                val user = usersToLogin.removeAt(0)
                usernameCredentials = Credentials(user.login, user.password)
                accountCheck = user.login
            }

            try {
                val user = try {
                    userLoginWithSynchronizationCoordinator.login(usernameCredentials)
                } catch (e: ErrorResult) {
                    // The error is reported and rethrown; if it is also an ApiError, the handler
                    // below still processes it.
                    crashReporter.report(e)
                    throw e
                }
                return if (connectedUser) {
                    LogoutResult.ConnectedUser(user)
                } else {
                    LogoutResult.FallbackUser(user, disconnectedUserEmails)
                }

            } catch (e: ApiError) {
                lastFailure = e
                val userEmail = usernameCredentials.username
                when (e) {
                    is ApiError.CreditCardInvalidException -> {
                        logger.logWarning(e, "User credit card $userEmail is invalid")
                        // An invalid card only moves on to the next user without marking it
                        // disconnected.
                        initialUserLoginFailed = false
                    }

                    is ApiError.UserInvalidException -> {
                        logger.logWarning(e, "User $userEmail is invalid")
                        // The reset uses accountCheck, which is loginUserId on a
                        // stored-credentials pass.
                        userRepository.requestPasswordReset(accountCheck)
                        disconnectedUserEmails.add(userEmail)
                        initialUserLoginFailed = false
                    }

                    else ->   throw e
                }
                connectedUser = false
            }
        }
    }

    /**
     * Whether the first login attempt succeeded, a later one did, or all failed with the last
     * ApiError.
     */
    sealed class LogoutResult {
        data class ConnectedUser(val user: User) : LogoutResult()

        data class FallbackUser(
            val user: User,
            val disconnectedUserLogins: List<String>,
        ) : LogoutResult()

        data class NoUserFound(
            val disconnectedUserLogins: List<String>,
            val error: ApiError
        ) : LogoutResult()
    }
}
