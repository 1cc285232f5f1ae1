/*
 * Returns the current user wrapped in a Response. It gets the user by collecting the state of the
 * user repository's state flow. run takes no input and simply delegates to getCurrentUser.
 */
package app.logout

import app.log.Logger
import app.model.User
import app.service.UserAuthRepository
import data.flow.collectState
import usecase.UseCase

class GetCurrentUserUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository,
) : UseCase<Unit, GetCurrentUserUseCase.Response>(logger) {
    override suspend fun run(request: Unit): Response = getCurrentUser()

    data class Response(
        val user: User,
    )

    suspend fun getCurrentUser(): Response {
        val user = userRepository.userStateFlow().collectState()
        return Response(user)
    }
}
