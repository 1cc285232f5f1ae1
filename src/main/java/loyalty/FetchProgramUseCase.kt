/*
 * Reads the current user state from the repository's state flow via collectState and returns its
 * loyalty program, which may be null, in a Response; run delegates to execute.
 */
package loyalty

import app.log.Logger
import app.model.LoyaltyProgram
import app.service.UserAuthRepository
import usecase.UseCase
import data.flow.collectState

class FetchProgramUseCase(
  logger: Logger,
  private val userRepository: UserAuthRepository
) : UseCase<Unit, FetchProgramUseCase.Response>(logger) {

  override suspend fun run(params: Unit): Response = execute()

  suspend fun execute(): Response =
    userRepository.userStateFlow()
      .collectState()
      .let { userState ->
        Response(userState.loyaltyProgram)
      }

  data class Response(val program: LoyaltyProgram?)
}
