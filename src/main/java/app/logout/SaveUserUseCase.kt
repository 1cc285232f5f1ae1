package app.logout

import app.log.Logger
import app.model.User
import app.service.UserAuthRepository
import usecase.UseCase

class SaveUserUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository,
) : UseCase<SaveUserUseCase.Request, Unit>(logger) {
    override suspend fun run(request: Request) {
        // The backend closes the account first; if it refuses, the account stays on the device.
        userRepository.deleteUser(request.user)
        userRepository.requestPasswordReset(request.user.email)
    }

    data class Request(
        val user: User,
    )
}
