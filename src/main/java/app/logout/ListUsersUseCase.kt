/*
 * Builds a Response from two repository calls. The user list is whatever clearSession returns, and
 * the current user is collected from the state flow. clearSession always runs before the state
 * flow is read.
 */
package app.logout

import app.log.Logger
import app.model.User
import app.service.UserAuthRepository
import data.flow.collectState
import usecase.UseCase

class ListUsersUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository,
) : UseCase<Unit, ListUsersUseCase.Response>(logger) {
    override suspend fun run(request: Unit): Response = listUsers()

    data class Response(
        val currentUser: User,
        val users: List<User>,
    )

    suspend fun listUsers(): Response {
        val users = userRepository.clearSession()
        val currentUser = userRepository.userStateFlow().collectState()

        return Response(currentUser, users)
    }
}
