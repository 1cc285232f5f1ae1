package waiting

import app.log.Logger
import app.model.BookingInfo
import app.service.UserAuthRepository
import data.flow.collectState
import waitingoption.WaitingOptionsUseCase

/**
 * The waiting options offered at an airport or a station pick-up: those of the signed-in account,
 * as its profile (sign-in answer) lists them, each under its id; the server gives them no price.
 */
class GetWaitingsOptionsInteractor(
    logger: Logger,
    private val userRepository: UserAuthRepository,
) : WaitingOptionsUseCase(logger) {

    override suspend fun run(request: WaitingOptionRequest): WaitingOptionResponse =
        WaitingOptionResponse(
            userRepository.userStateFlow().collectState().waitingOptions.map { BookingInfo(it.id, it.label, null) },
        )
}
