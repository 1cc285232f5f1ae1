/*
 * Looks up address details for a coordinate. run logs the coordinates under this class's tag and
 * wraps the result of the places service's routeBetween call. A missing result arrives as a null
 * address, not an error.
 */
package app.routing

import app.log.Logger
import app.model.AddressDetails
import app.model.Coordinates
import app.service.PlacesService
import usecase.UseCase
import logging.LogTags

class ReverseGeocodeUseCase(
    private val addressRepository: PlacesService,
    private val logger: Logger
) : UseCase<ReverseGeocodeUseCase.Request, ReverseGeocodeUseCase.Response>(
    logger
) {

    override suspend fun run(request: Request): Response {

        logger.debugTagged(LogTags.tagOf(this), "Looking for address at coordinates ${request.latLng}")
        return Response(
            address = addressRepository.routeBetween(request.latLng)
        )
    }

    data class Request(
        val latLng: Coordinates
    )

    data class Response(
        val address: AddressDetails?
    )
}
