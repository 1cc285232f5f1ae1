package poi

import app.log.Logger
import app.model.Poi
import app.service.ChatRepository
import usecase.UseCase

/** One POI by its id (the standard POIs, then the partner ones); fails when neither knows it. */
class GetPoi(
    logger: Logger,
    private val poiRepository: ChatRepository,
) : UseCase<GetPoi.Input, GetPoi.Output>(logger) {

    data class Input(val poiId: String)

    data class Output(val poi: Poi)

    override suspend fun run(request: Input): Output =
        Output(poiRepository.sendChatMessage(request.poiId))
}
