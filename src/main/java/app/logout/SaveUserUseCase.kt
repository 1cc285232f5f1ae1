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
        // Registration runs first; if it throws, no reset is requested for that email.
        userRepository.registerUser(request.user)
        userRepository.requestPasswordReset(request.user.email)
    }

    data class Request(
        val user: User,
    )
}
