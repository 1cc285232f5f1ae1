package app.data.api2

import app.resources.KioskDetailsResponse
import retrofit2.Call
import retrofit2.http.GET

/** The app's resources, the same for every user: no authorization, no app key in the path. */
interface ResourcesApi {
    @GET("resources")
    fun getResources(): Call<KioskDetailsResponse>
}
