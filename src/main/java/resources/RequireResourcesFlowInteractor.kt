package resources

import app.log.Logger
import app.resources.KioskDetailsResponse
import app.service.SessionService
import kotlinx.coroutines.flow.Flow
import usecase.UseCase

/** The app's resources, each time they are refreshed (the booking edition keeps their price tiers). */
class RequireResourcesFlowInteractor(
    logger: Logger,
    private val resourceRepository: SessionService,
) : UseCase<Unit, Flow<KioskDetailsResponse>>(logger) {

    override suspend fun run(request: Unit): Flow<KioskDetailsResponse> =
        resourceRepository.sessionFlow()
}
