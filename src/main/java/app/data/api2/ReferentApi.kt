/*
 * Declares one GET that fetches a ReferentResponse. A null app key or account id makes Retrofit
 * throw when it builds the request.
 */
package app.data.api2

import fr.quarevan.app.data.net.entity.referent.ReferentResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ReferentApi {

    @GET("contactInt/{app_key}/{account_id}")
    fun getReferent(
        @Header("Authorization") auth: String?,
        @Path("app_key") appKey: String?,
        @Path("account_id") accountId: String?
    ): Call<ReferentResponse>
}
