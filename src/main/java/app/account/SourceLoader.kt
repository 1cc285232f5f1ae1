package app.account

import app.data.mapper.findLongName
import app.data.mapper.findShortName
import app.model.AddressDetails
import app.model.Coordinates
import com.google.maps.GeoApiContext
import com.google.maps.model.AddressComponentType
import com.google.maps.model.GeocodingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The remote source of addresses on the map: reverse geocoding through the Google web services
 * client ([geoApiContext], whose requests go to the backend base URL).
 */
class SourceLoader(
    val geoApiContext: GeoApiContext,
) {

    /**
     * The address at [latlng]: the first (nearest) geocoding result, kept at the asked
     * coordinates; null when the service finds none.
     */
    suspend fun route(latlng: Coordinates): AddressDetails? {
        val results = withContext(Dispatchers.IO) { ReverseGeocodeLambda(this@SourceLoader, latlng).invoke() }
        return results.firstOrNull()?.toAddressDetails(latlng)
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
