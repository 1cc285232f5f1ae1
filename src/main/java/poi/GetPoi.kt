package poi

import app.log.Logger
import app.model.Poi
import app.service.ChatRepository
import usecase.UseCase

/** One POI by its id; fails when the POI repository does not know it. */
class GetPoi(
    logger: Logger,
    private val poiRepository: ChatRepository,
) : UseCase<GetPoi.Input, GetPoi.Output>(logger) {

    data class Input(val poiId: String)

    data class Output(val poi: Poi)

    override suspend fun run(request: Input): Output =
        Output(requireNotNull(poiRepository.loadChat(request.poiId)) { "Unknown POI ${request.poiId}" })
}
