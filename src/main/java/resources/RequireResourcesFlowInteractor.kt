package resources

import app.log.Logger
import app.service.SessionService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import usecase.UseCase

/** The app's resources, each time they are refreshed. The resources of this build hold no price tiers. */
class RequireResourcesFlowInteractor(
    logger: Logger,
    private val resourceRepository: SessionService,
) : UseCase<Unit, Flow<AppResources>>(logger) {

    override suspend fun run(request: Unit): Flow<AppResources> =
        resourceRepository.sessionFlow().map { AppResources(null) }
}
