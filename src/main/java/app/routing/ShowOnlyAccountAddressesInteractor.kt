package app.routing

import app.log.Logger
import app.model.ConnectionState
import app.service.UserAuthRepository
import usecase.UseCase

/**
 * Whether the signed-in account keeps its users to the account's own addresses (its
 * "mandatoryAddress" setting): then the favourite list shows only those.
 */
class ShowOnlyAccountAddressesInteractor(
    logger: Logger,
    private val userRepository: UserAuthRepository,
) : UseCase<Unit, Boolean>(logger) {

    override suspend fun run(request: Unit): Boolean =
        (userRepository.userStateFlow().value as? ConnectionState.Connected)?.user?.isMandatoryAddress ?: false
}
