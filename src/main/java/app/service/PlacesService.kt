package app.service

import app.format.FloatFormat
import app.model.AddressDetails
import app.model.AddressRecord
import app.model.AddressId
import app.model.AddressType
import app.model.Coordinates
import app.model.UserAddress
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import java.io.Serializable

/**
 * Several calls return Serializable, so callers cast to the concrete result they expect.
 */
interface PlacesService {
    suspend fun saveAddress(placeId: String, description: String?, addressType: AddressType, label: String?, state: String?, complement: String?): UserAddress
    /**
     * location may be null. In the Places SDK, an AutocompleteSessionToken groups related
     * autocomplete requests into one session.
     */
    suspend fun nearbyPlaces(radius: Float, sessionToken: AutocompleteSessionToken, query: String, location: Coordinates?): Serializable
    suspend fun clearRecentPlaces(): FloatFormat
    /** The user's saved address with this id; null when there is none. */
    suspend fun deletePlace(placeId: String): UserAddress?
    suspend fun currentLocation(): FloatFormat
    /** The address at these coordinates; null when none is found. */
    suspend fun routeBetween(coordinates: Coordinates): AddressDetails?
    suspend fun geocodePlace(details: AddressDetails, label: String?): AddressRecord
    suspend fun loadPlacePhoto(placeId: String): Serializable
    suspend fun clearSessionToken(): List<UserAddress>
    /** Saves the address on the server and gives back its server id. */
    suspend fun fetchPlaceDetails(address: AddressDetails, requestId: String?): AddressId
    /**
     * placeId is nullable here, but deletePlace and loadPlacePhoto require it.
     */
    suspend fun autocompleteSearch(addressType: AddressType, query: String, placeId: String?, details: AddressDetails, label: String?): UserAddress
    suspend fun reverseGeocode(query: String)

}
