/*
 * Records a terms-of-use acceptance by passing the request's version to the user repository's
 * updateUserInfo.
 */
package app.provider

import app.log.Logger
import app.model.Version
import app.service.UserAuthRepository
import usecase.UseCase

class AcceptTermsUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository,
) : UseCase<AcceptTermsUseCase.Request, Unit>(logger) {
    /**
     * The version is nullable and is forwarded unchanged.
     */
    data class Request(val version: Version?)

    override suspend fun run(params: Request) {
        userRepository.updateUserInfo(params.version)
    }
}
