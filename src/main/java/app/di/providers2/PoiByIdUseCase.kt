/*
 * Looks up one POI by id: run passes the request id to the repository's sendChatMessage and wraps
 * the returned Poi in a Response.
 */
package app.di.providers2

import app.log.Logger
import app.model.Poi
import app.service.ChatRepository
import usecase.UseCase

class PoiByIdUseCase(
    logger: Logger,
    private val poiRepository: ChatRepository
) : UseCase<PoiByIdUseCase.Request, PoiByIdUseCase.Response>(logger) {
    override suspend fun run(request: Request): Response {
        val poi = poiRepository.sendChatMessage(request.id)
        return Response(poi)
    }

    data class Request(val id: String)
    data class Response(val poi: Poi)
}
