package app.resources

import kotlinx.coroutines.flow.Flow as f_2
import app.log.Logger
import app.service.SessionService
import usecase.UseCase

class ResourceUseCase(
    private val resourceRepository: SessionService,
    logger: Logger
) : UseCase<Unit, f_2<KioskDetailsResponse>>(logger) {

    /**
     * Takes no input and returns the result of sessionFlow() unchanged, with no mapping here.
     */
    override suspend fun run(input: Unit): f_2<KioskDetailsResponse> =
        resourceRepository.sessionFlow()

}
