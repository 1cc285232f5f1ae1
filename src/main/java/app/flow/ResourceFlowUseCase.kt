package app.flow

import Ck.M_2
import Ck.f_2
import app.log.Logger
import app.resources.KioskDetailsResponse
import app.service.SessionService
import app.usecase.UseCase

class ResourceFlowUseCase(
    private val resourceRepository: SessionService,
    logger: Logger
) : UseCase<Unit, f_2<KioskDetailsResponse.StateUpdate>>(logger){

    override suspend fun execute(parameter: Unit): f_2<KioskDetailsResponse.StateUpdate> {
        // Builds a new wrapper on every call, so collectors only ever see the stateUpdate part of
        // each session response.
        return MappedFlow(M_2(resourceRepository.sessionFlow()))
    }
}
