package app.account

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.maps.android.SphericalUtil
import app.model.Coordinates
import java.util.Locale
import kotlin.math.sqrt

/**
 * Configures autocompletion requests sent to Google.
 *
 * @property searchedTerms terms to search POI.
 * @property coordinates location around which POI results will be searched.
 * @property searchRadiusMeters radius of search area, around [coordinates].
 * @property currentAutocompleteSession session to group several autocompletion requests.
 */
class AutocompleteRequestConfigurer(
    private val searchedTerms: String,
    private val coordinates: Coordinates,
    private val sourceLoader: SourceLoader,
    private val searchRadiusMeters: Float,
    private val currentAutocompleteSession: AutocompleteSessionToken
) : (FindAutocompletePredictionsRequest.Builder) -> Unit {
    /**
     * Fills the builder with the query, the origin used for distances, a location bias, the
     * session token and, for French users in France, a country filter.
     */
    override fun invoke(builder: FindAutocompletePredictionsRequest.Builder) {
        with(builder) {
            setQuery(searchedTerms)
            setOrigin(LatLng(coordinates.latitude, coordinates.longitude))

            // Half-diagonal of the square enclosing the search circle
            val radiusInSquare = sqrt(2.0) * searchRadiusMeters
            val center = LatLng(coordinates.latitude, coordinates.longitude)
            // Bearings 225 and 45 give the south-west and north-east corners, so the rectangle
            // encloses the whole circle. For example, 1000 m gives corners about 1414 m from the
            // center.
            val latLngBounds = LatLngBounds(
                SphericalUtil.computeOffset(center, radiusInSquare, 225.0),
                SphericalUtil.computeOffset(center, radiusInSquare, 45.0)
            )
            setLocationBias(RectangularBounds.newInstance(latLngBounds))

            setSessionToken(currentAutocompleteSession)
            getCurrentCountry()?.let { setCountries(it) }
        }
    }

    /**
     * Returns the country code only when the default locale is French language in France. Any
     * other locale returns null and leaves results unfiltered.
     */
    private fun getCurrentCountry(): String? {
        val current = Locale.getDefault()
        return if (current.language == Locale.FRENCH.language && current.country == Locale.FRANCE.country) {
            current.country
        } else null
    }
}
