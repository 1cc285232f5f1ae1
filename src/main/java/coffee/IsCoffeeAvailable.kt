package coffee

import app.log.Logger
import app.service.UserAuthRepository
import data.flow.collectState
import usecase.UseCase

/** Whether the signed-in account may have a coffee served aboard: its premium owners may. */
class IsCoffeeAvailable(
    logger: Logger,
    private val userRepository: UserAuthRepository,
) : UseCase<Unit, IsCoffeeAvailable.Output>(logger) {

    data class Output(val isAvailable: Boolean)

    override suspend fun run(request: Unit): Output =
        Output(userRepository.userStateFlow().collectState().isPremium())
}
