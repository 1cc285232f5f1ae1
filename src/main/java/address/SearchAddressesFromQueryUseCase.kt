package address

import app.log.Logger
import com.google.maps.GeoApiContext
import com.google.maps.GeocodingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecase.UseCase

/**
 * Looks addresses up from a typed query (the address search's; home holds it for deep links):
 * the Google web services' geocoding of the text, whose requests go to the backend base URL. The
 * answer is the place ids of the matches, best first, for [app.routing.GetAddressDetailsUseCase].
 */
class SearchAddressesFromQueryUseCase(
    logger: Logger,
    private val geoApiContext: GeoApiContext,
) : UseCase<SearchAddressesFromQueryUseCase.Request, List<String>>(logger) {

    data class Request(val query: String)

    override suspend fun run(request: Request): List<String> = withContext(Dispatchers.IO) {
        GeocodingApi.geocode(geoApiContext, request.query).await().mapNotNull { it.placeId }
    }
}
