package app.account

import api.ApiRequestExecutor
import app.data.api2.AddressApi
import app.data.mapper.AddressMapper
import app.data.mapper.PlaceAddressUtils
import app.data.mapper.findLongName
import app.tws.TwsBooleanMapper
import com.google.android.libraries.places.api.net.PlacesClient
import app.data.mapper.findShortName
import app.model.AddressDetails
import app.model.Coordinates
import app.error.ApiException
import app.model.AddressRecord
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.maps.GeoApiContext
import com.google.maps.GeocodingApi
import com.google.maps.PlacesApi
import com.google.maps.model.LatLng
import com.google.maps.model.AddressComponentType
import com.google.maps.model.GeocodingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable

/**
 * The remote source of addresses on the map: reverse geocoding through the Google web services
 * client ([geoApiContext], whose requests go to the backend base URL).
 */
class SourceLoader(
    val geoApiContext: GeoApiContext,
) {

    /**
     * As the graph's provider (app/account/PlacesFactory) builds it: beside the Google web
     * services client, the backend's address calls and the Places client, which the addresses on
     * the map don't go through.
     */
    internal constructor(
        requestExecutor: ApiRequestExecutor,
        addressApi: AddressApi,
        geoApiContext: GeoApiContext,
        placesClient: PlacesClient,
        addressMapper: AddressMapper,
        placeAddressUtils: PlaceAddressUtils,
        twsBooleanMapper: TwsBooleanMapper,
    ) : this(geoApiContext)

    /**
     * The address at [latlng]: the first (nearest) geocoding result, kept at the asked
     * coordinates; null when the service finds none.
     */
    suspend fun route(latlng: Coordinates): AddressDetails? {
        val results = withContext(Dispatchers.IO) { ReverseGeocodeLambda(this@SourceLoader, latlng).invoke() }
        return results.firstOrNull()?.toAddressDetails(latlng)
    }

    /**
     * The place that the address's label (else its street line) names, by geocoding: its place
     * id with the details as given. Fails when the service finds none.
     */
    suspend fun resolveAddress(details: AddressDetails, sessionToken: String?): AddressRecord {
        val query = details.label ?: details.line1 ?: throw ApiException(null)
        val results = withContext(Dispatchers.IO) { GeocodingApi.geocode(geoApiContext, query).await() }
        val placeId = results.firstOrNull()?.placeId ?: throw ApiException(null)
        return AddressRecord(placeId, details)
    }

    /** The places of [keyword] within [radius] metres of [location] (Places nearby search). */
    suspend fun nearby(
        radius: Float,
        sessionToken: AutocompleteSessionToken,
        keyword: String,
        location: Coordinates,
    ): Serializable = withContext(Dispatchers.IO) {
        PlacesApi.nearbySearchQuery(geoApiContext, LatLng(location.latitude, location.longitude))
            .radius(radius.toInt())
            .keyword(keyword)
            .await()
    }

    /** The photo that [photoReference] names, at the width a list row shows. */
    suspend fun loadPhoto(photoReference: String): Serializable = withContext(Dispatchers.IO) {
        PlacesApi.photo(geoApiContext, photoReference).maxWidth(PHOTO_MAX_WIDTH).await()
    }

    private companion object {
        const val PHOTO_MAX_WIDTH = 400
    }

    /**
     * The street line joins the street number and the route ("10 Rue de Rivoli"); the country
     * code goes to district, as the stored addresses carry it, and the formatted address is the
     * label.
     */
    private fun GeocodingResult.toAddressDetails(coordinates: Coordinates): AddressDetails {
        val components = addressComponents ?: emptyArray()
        val line1 = listOfNotNull(
            findLongName(components, AddressComponentType.STREET_NUMBER),
            findLongName(components, AddressComponentType.ROUTE),
        ).joinToString(" ").ifBlank { null }
        return AddressDetails(
            coordinates = coordinates,
            line1 = line1,
            city = findLongName(components, AddressComponentType.LOCALITY),
            region = findLongName(components, AddressComponentType.ADMINISTRATIVE_AREA_LEVEL_1),
            postalCode = findLongName(components, AddressComponentType.POSTAL_CODE),
            country = findLongName(components, AddressComponentType.COUNTRY),
            district = findShortName(components, AddressComponentType.COUNTRY),
            buildingName = findLongName(components, AddressComponentType.POINT_OF_INTEREST)
                ?: findLongName(components, AddressComponentType.PREMISE),
            label = formattedAddress,
        )
    }
}
