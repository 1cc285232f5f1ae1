package app.routing

import app.log.Logger
import app.model.ConnectionState
import app.model.UserAddress
import app.service.UserAuthRepository
import usecase.UseCase

/**
 * The addresses saved on the signed-in account, as the backend holds them now: its account
 * answer (GET account) lists them.
 */
class GetUserAddressesUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository,
) : UseCase<Unit, List<UserAddress>>(logger) {

    override suspend fun run(request: Unit): List<UserAddress> {
        val user = (userRepository.userStateFlow().value as ConnectionState.Connected).user
        return userRepository.validateUser(user).userAddresses
    }
}
