package address

import app.log.Logger
import app.model.UserAddress
import app.routing.GetUserAddressesUseCase
import usecase.UseCase

/** One of the signed-in user's saved addresses by its id (null when the account holds none such). */
class GetUserAddress(
    logger: Logger,
    private val getUserAddresses: GetUserAddressesUseCase,
) : UseCase<GetUserAddress.Input, GetUserAddress.Output>(logger) {

    data class Input(val id: String)

    data class Output(val favorite: UserAddress?)

    override suspend fun run(request: Input): Output =
        Output(getUserAddresses.execute(Unit).getOrThrow().firstOrNull { it.id == request.id })
}
