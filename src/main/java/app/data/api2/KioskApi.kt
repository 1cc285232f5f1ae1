/*
 * Declares one authenticated GET that fetches a RestIsKioskOpenResponse for the given app key and
 * account id. The call runs only when the caller executes or enqueues it.
 */
package app.data.api2

import fr.quarevan.app.data.net.entity.kiosk.RestIsKioskOpenResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface KioskApi {

    @GET("kiosk/{app_key}/{account_id}")
    fun getKioskOpenStatus(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String
    ): Call<RestIsKioskOpenResponse>
}
