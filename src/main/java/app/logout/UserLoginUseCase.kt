/*
 * Attempts a login through the synchronization coordinator and reports the outcome as a sealed
 * Result. Both outcomes carry the user read from the repository state before the attempt, so
 * callers can fall back to it, and a success also carries the user the coordinator returned.
 */
package app.logout

import app.error.ErrorResult
import app.log.Logger
import app.model.Credentials
import app.model.User
import app.service.UserAuthRepository
import app.sync.UserLoginWithSynchronizationCoordinator
import usecase.UseCase
import data.flow.collectState

class UserLoginUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository,
    private val userLoginWithSynchronizationCoordinator: UserLoginWithSynchronizationCoordinator
) :
    UseCase<UserLoginUseCase.Request, UserLoginUseCase.Result>(logger){

    override suspend fun run(request: Request): Result {
        // Read before the login, so recoverableUser reflects the state prior to this attempt,
        // whatever the login changes.
        val userFlow = userRepository.userStateFlow().collectState()

        return try {
            val user = userLoginWithSynchronizationCoordinator.login(request.credentials)
            Result.Success(recoverableUser = userFlow, connectedUser = user)
        } catch (error: ErrorResult) {
            Result.Failure(recoverableUser = userFlow, error = error)
        }
    }

    data class Request(val credentials: Credentials)

    sealed class Result {
        /**
         * Declared on the base class so a caller can read it without checking which outcome
         * occurred.
         */
        abstract val recoverableUser: User

        data class Success(override val recoverableUser: User, val connectedUser: User) :
            Result()

        data class Failure(override val recoverableUser: User, val error: ErrorResult) : Result()
    }
}
