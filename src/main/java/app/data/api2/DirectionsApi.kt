/*
 * Declares one GET whose whole address comes from the caller through @Url. An absolute URL
 * replaces the Retrofit base URL.
 */
package app.data.api2

import fr.quarevan.app.data.net.entity.google.directions.DirectionsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface DirectionsApi {

    @GET
    fun getDirections(@Url url: String): Call<DirectionsResponse>
}
