/*
 * Declares one authenticated GET that fetches RestFollow data addressed by app key, account id and
 * course token. Retrofit percent-encodes all three into the path.
 */
package app.data.api2

import fr.quarevan.app.data.net.entity.booking.RestFollow
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface FollowApi {

    @GET("follow/{app_key}/{account_id}/{token_course}")
    fun getFollow(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
        @Path("token_course") courseToken: String,
    ): Call<RestFollow>
}
