/*
 * A use case taking no input that wraps the session service's flow in MappedFlow. Callers receive
 * only the state updates, not the full responses.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import app.log.Logger
import app.resources.KioskDetailsResponse
import app.service.SessionService
import usecase.UseCase

class ResourceFlowUseCase(
    private val resourceRepository: SessionService,
    logger: Logger
) : UseCase<Unit, Flow<KioskDetailsResponse.StateUpdate>>(logger){

    override suspend fun run(parameter: Unit): Flow<KioskDetailsResponse.StateUpdate> {
        return MappedFlow(resourceRepository.sessionFlow())
    }
}
