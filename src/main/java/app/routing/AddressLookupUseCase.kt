/*
 * Turns an optional favourite key into an order Destination. A simple address is wrapped directly,
 * a favourite id is resolved through the places service, a POI id is resolved through the POI
 * repository, and a null key gives a null address. run picks the case by the key's subtype and
 * hands each remote case to its own private resolver.
 */
package app.routing

import app.log.Logger
import app.model.Destination
import app.model.FavoriteKey
import app.service.PlacesService
import app.service.ChatRepository as PoiRepository
import usecase.UseCase

class AddressLookupUseCase(
    logger: Logger,
    private val poiRepository: PoiRepository,
    private val addressRepository: PlacesService
) : UseCase<AddressLookupUseCase.Request, AddressLookupUseCase.Response>(logger) {

    override suspend fun run(request: Request): Response {
        return Response(
            orderAddress = when (val appOrderAddressIdentifier = request.addressIdentifier) {

                is FavoriteKey.SimpleAddress -> Destination.OnAddress(appOrderAddressIdentifier.address)

                is FavoriteKey.FavoriteId -> resolveAddress(appOrderAddressIdentifier)
                is FavoriteKey.PoiId -> resolvePoi(appOrderAddressIdentifier)

                // A request without a key is not an error; the response just carries no address.
                null -> null
            }
        )
    }

    private suspend fun resolveAddress(favoriteId: FavoriteKey.FavoriteId): Destination.OnUserAddress? {
        // A null result from deletePlace becomes a null destination rather than an exception.
        return addressRepository.deletePlace(favoriteId.value)?.let { userAddress ->
            Destination.OnUserAddress(userAddress)
        }
    }

    /**
     * The meeting point and transport information come from the key, and the POI comes from the
     * repository.
     */
    private suspend fun resolvePoi(poiId: FavoriteKey.PoiId): Destination.OnPoi {
        val poi = poiRepository.sendChatMessage(poiId.poiId)
        return Destination.OnPoi(
            poi = poi,
            // The meeting point is looked up among the POI's own meeting points
            meetingPoint = poiId.meetingPointId?.let { meetingPointId ->
                poi.meetingPoints.find { it.id == meetingPointId }
            },
            transportInformation = poiId.transportInformation
        )
    }

    data class Request(
        val addressIdentifier: FavoriteKey?
    )

    data class Response(
        val orderAddress: Destination?
    )
}
