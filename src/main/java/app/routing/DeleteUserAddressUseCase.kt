package app.routing

import api.ApiRequestExecutor
import api.BasicAuth
import app.data.api2.UserAddressApi
import app.log.Logger
import app.model.ConnectionState
import app.service.UserAuthRepository
import usecase.UseCase

/** Deletes one saved address of the signed-in account on the backend, by its key. */
class DeleteUserAddressUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository,
    private val userAddressApi: UserAddressApi,
    private val requestExecutor: ApiRequestExecutor,
) : UseCase<DeleteUserAddressUseCase.DeleteUserAddressParams, Unit>(logger) {

    data class DeleteUserAddressParams(val addressKey: String)

    override suspend fun run(request: DeleteUserAddressParams) {
        val user = (userRepository.userStateFlow().value as ConnectionState.Connected).user
        val call = userAddressApi.deleteUserAddress(
            BasicAuth.encode(user.login, user.password), user.appKey, user.id, request.addressKey,
        )
        requestExecutor.executeOnce(call)
    }
}
