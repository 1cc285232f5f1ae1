/*
 * Reverse-geocodes a fixed location with the Google Maps geocoding client, using the GeoApiContext
 * held by the SourceLoader.
 */
package app.account

import app.model.Coordinates
import com.google.maps.GeocodingApi
import com.google.maps.model.GeocodingResult
import com.google.maps.model.LatLng

class ReverseGeocodeLambda(
    private val geocoder: SourceLoader,
    private val location: Coordinates
) {
    /**
     * Each call sends a new reverse-geocode request for the stored coordinates and suspends in
     * await until the result array is available.
     */
    suspend operator fun invoke(): Array<GeocodingResult> =
        GeocodingApi.reverseGeocode(geocoder.geoApiContext, LatLng(location.latitude, location.longitude))
            .await()
}
