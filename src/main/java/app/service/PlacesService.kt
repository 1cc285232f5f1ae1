package app.service

import app.model.AddressDetails
import app.model.AddressType
import app.model.Coordinates
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import java.io.Serializable

/**
 * Several calls return Serializable, so callers cast to the concrete result they expect.
 */
interface PlacesService {
    suspend fun saveAddress(placeId: String, description: String?, addressType: AddressType, label: String?, state: String?, complement: String?): Serializable
    /**
     * location may be null. In the Places SDK, an AutocompleteSessionToken groups related
     * autocomplete requests into one session.
     */
    suspend fun nearbyPlaces(radius: Float, sessionToken: AutocompleteSessionToken, query: String, location: Coordinates?): Serializable
    suspend fun clearRecentPlaces()
    suspend fun deletePlace(placeId: String)
    suspend fun currentLocation()
    suspend fun routeBetween(coordinates: Coordinates): Serializable
    suspend fun geocodePlace(details: AddressDetails, label: String?)
    suspend fun loadPlacePhoto(placeId: String): Serializable
    suspend fun clearSessionToken()
    suspend fun fetchPlaceDetails(details: AddressDetails, label: String?)
    /**
     * placeId is nullable here, but deletePlace and loadPlacePhoto require it.
     */
    suspend fun autocompleteSearch(addressType: AddressType, query: String, placeId: String?, details: AddressDetails, label: String?): Serializable
    suspend fun reverseGeocode(query: String)

}
