/*
 * Ignores its Unit request and returns the repository's connection-state StateFlow, so callers
 * watch the current user and later changes directly.
 */
package app.logout

import kotlinx.coroutines.flow.StateFlow
import app.log.Logger
import app.model.ConnectionState
import app.service.UserAuthRepository
import usecase.UseCase

class FetchUserUseCase(logger: Logger, private val userRepository: UserAuthRepository) :
    UseCase<Unit, StateFlow<ConnectionState>>(logger) {

  override suspend fun run(request: Unit): StateFlow<ConnectionState> {
    return userRepository.userStateFlow()
  }
}
