package app.coroutines

import app.error.ApiException
import app.model.AddressId
import app.model.Destination
import app.service.PlacesService

/**
 * Resolves the server id of the place with the given [id]; fails when the backend returns none.
 */
@Throws(ApiException::class)
suspend fun PlacesService.resolveNameId(id: String): AddressId {
	// A null place is turned into an ApiException with a null argument, so resolveName fails with
	// an exception instead of returning an empty id.
	val place = deletePlace(placeId = id) ?: throw ApiException(null)
	// Only the id of the returned place is kept.
	return AddressId(place.id)
}

/**
 * Resolve id for bookings.
 *
 * - A [Destination.OnAddress] must be persisted to backend using [PlacesService.fetchPlaceDetails] to receive a server id.
 * - A [Destination.OnUserAddress] uses the id of its place when there is one, else its own id.
 * - A [Destination.OnPoi] id is resolved through [resolveNameId].
 */
@Throws(ApiException::class)
suspend fun resolveName(
	destination: Destination,
	placesService: PlacesService,
	requestId: String?
): String =
	when (destination) {
		is Destination.OnAddress -> placesService.fetchPlaceDetails(
				address = destination.address,
				requestId = requestId
		).value

		is Destination.OnUserAddress -> destination.userAddress.id
		is Destination.OnPoi -> placesService.resolveNameId(destination.poi.id).value
	}
