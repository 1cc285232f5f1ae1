/*
 * Logs one account out by email and decides which session follows. It reads the current user,
 * clears the session to get the stored accounts, and removes the target. If others remain, it logs
 * in the first by lastConnection when the removed account was current, otherwise it only requests
 * a password reset. With none left, it checks login and reports EmptyAccountList.
 */
package app.logout

import app.log.Logger
import app.model.Credentials
import app.service.UserAuthRepository
import app.sync.UserLoginWithSynchronizationCoordinator
import usecase.UseCase
import data.flow.collectState

class LoginSyncUseCase(logger: Logger, private val userRepository: UserAuthRepository, private val loginCoordinator: UserLoginWithSynchronizationCoordinator) : UseCase<LoginSyncUseCase.Request, LoginSyncUseCase.Result>(logger) {

  override suspend fun run(request: Request): Result {

    val userToLogout = request.userId

    val currentUser = userRepository.userStateFlow().collectState()

    val userToLoginInfos = userRepository.findUserByEmail(userToLogout)

    val userList = userRepository.clearSession()

    // Example: stored accounts a, b and c, with b removed, leave a and c, ordered by ascending
    // lastConnection with a null value first.
    val remainingUsers = userList
      .filter { it.email != userToLogout }
      .sortedWith(EntryComparator())

    return if (remainingUsers.isNotEmpty()) {
      // Emails are compared, so currentUser must be read before clearSession runs.
      if (userToLogout == currentUser.email) {
        // logged out current user
        val nextUser = remainingUsers.first()
        val nextUserCredentials = Credentials(nextUser.login, nextUser.password)
        loginCoordinator.login(nextUserCredentials)
        userRepository.requestPasswordReset(userToLogout)
        return Result.Reconnected
      } else {
        userRepository.requestPasswordReset(userToLoginInfos.email)
        return Result.Done
      }
    } else {
      userRepository.checkLogin()
      Result.EmptyAccountList
    }
  }

  data class Request(
      val userId: String
  )

  sealed class Result {
    data object Reconnected : Result()
    data object EmptyAccountList : Result()
    data object Done : Result()
  }
}
