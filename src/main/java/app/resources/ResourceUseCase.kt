/*
 * Use case that takes no input and, when run, returns the session service's flow of kiosk detail
 * responses unchanged.
 */
package app.resources

import kotlinx.coroutines.flow.Flow
import app.log.Logger
import app.service.SessionService
import usecase.UseCase

class ResourceUseCase(
    private val resourceRepository: SessionService,
    logger: Logger
) : UseCase<Unit, Flow<KioskDetailsResponse>>(logger) {

    override suspend fun run(input: Unit): Flow<KioskDetailsResponse> =
        resourceRepository.sessionFlow()

}
