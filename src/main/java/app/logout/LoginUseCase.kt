package app.logout

import app.log.Logger
import app.model.Credentials
import app.model.User
import app.sync.UserLoginWithSynchronizationCoordinator
import usecase.UseCase

/** Signs a user in with typed or saved credentials, and gives back the signed-in user. */
class LoginUseCase(
    logger: Logger,
    private val userLoginWithSynchronizationCoordinator: UserLoginWithSynchronizationCoordinator,
) : UseCase<LoginUseCase.Params, LoginUseCase.Result>(logger) {

    override suspend fun run(request: Params): Result =
        Result(userLoginWithSynchronizationCoordinator.login(request.credentials))

    data class Params(val credentials: Credentials)

    data class Result(val user: User)
}
