/*
 * Declares one authenticated GET that fetches a VehicleHzResponse. Retrofit percent-encodes app
 * key, account id and taxi code into the path.
 */
package app.data.api2

import fr.quarevan.app.data.net.entity.vehicle.VehicleHzResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface VehicleApi {

    @GET("vehiclehz/{app_key}/{account_id}/{code_taxi}")
    fun getVehicleHz(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
        @Path("code_taxi") codeTaxi: String
    ): Call<VehicleHzResponse>
}
