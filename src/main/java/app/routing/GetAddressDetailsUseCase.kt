package app.routing

import app.data.mapper.findLongName
import app.data.mapper.findShortName
import app.log.Logger
import app.model.Coordinates
import com.google.maps.GeoApiContext
import com.google.maps.GeocodingApi
import com.google.maps.model.AddressComponentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecase.UseCase

/**
 * The details of a looked-up address (the address search's; home holds it for deep links): the
 * place with the prediction's id, geocoded through the Google web services (the backend base
 * URL). No such place is a failure.
 */
class GetAddressDetailsUseCase(
    logger: Logger,
    private val geoApiContext: GeoApiContext,
) : UseCase<GetAddressDetailsUseCase.AddressDetailsParams, GetAddressDetailsUseCase.AddressDetails>(logger) {

    data class AddressDetailsParams(val addressId: String)

    /** [name] is the place's formatted address, [location] where it stands. */
    data class AddressDetails(
        val name: String,
        val location: Coordinates,
        val address: app.model.AddressDetails,
    )

    override suspend fun run(request: AddressDetailsParams): AddressDetails {
        val result = withContext(Dispatchers.IO) {
            GeocodingApi.newRequest(geoApiContext).place(request.addressId).await()
        }.firstOrNull() ?: throw NoSuchElementException("No place ${request.addressId}")
        val location = Coordinates(result.geometry.location.lat, result.geometry.location.lng)
        val components = result.addressComponents ?: emptyArray()
        val line1 = listOfNotNull(
            findLongName(components, AddressComponentType.STREET_NUMBER),
            findLongName(components, AddressComponentType.ROUTE),
        ).joinToString(" ").ifBlank { null }
        return AddressDetails(
            name = result.formattedAddress,
            location = location,
            address = app.model.AddressDetails(
                coordinates = location,
                line1 = line1,
                city = findLongName(components, AddressComponentType.LOCALITY),
                region = findLongName(components, AddressComponentType.ADMINISTRATIVE_AREA_LEVEL_1),
                postalCode = findLongName(components, AddressComponentType.POSTAL_CODE),
                country = findLongName(components, AddressComponentType.COUNTRY),
                district = findShortName(components, AddressComponentType.COUNTRY),
                buildingName = findLongName(components, AddressComponentType.POINT_OF_INTEREST),
                label = result.formattedAddress,
            ),
        )
    }
}
