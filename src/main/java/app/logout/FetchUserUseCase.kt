package app.logout

import kotlinx.coroutines.flow.StateFlow as k0_2
import app.log.Logger
import app.model.ConnectionState
import app.service.UserAuthRepository
import usecase.UseCase

class FetchUserUseCase(logger: Logger, private val userRepository: UserAuthRepository) :
    UseCase<Unit, k0_2<ConnectionState>>(logger) {

  /**
   * Returns the repository's user state as is, with no filtering or mapping.
   */
  override suspend fun run(request: Unit): k0_2<ConnectionState> {
    return userRepository.userStateFlow()
  }
}
