/*
 * Declares two authenticated calls under hailMatch. One is a form POST that submits a course and
 * returns a RestConnectResponse. The other is a GET that sends a dispoToken and returns a raw
 * body.
 */
package app.data.api2

import fr.quarevan.app.data.net.entity.booking.RestConnectResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HailMatchApi {

    /**
     * Retrofit form-encodes the course string as the xml field and leaves its content unchanged.
     */
    @FormUrlEncoded
    @POST("hailMatch/{app_key}/{account_id}")
    fun postHailMatch(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
        @Field("xml") course: String
    ): Call<RestConnectResponse>

    /**
     * Mirrors BookingApi.fetchAcsAuthentication under the hailMatch path, with the same dispoToken
     * query.
     */
    @GET("hailMatch/acsAuthentication/{app_key}/{account_id}")
    fun fetchHailMatchAuthentication(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
        @Query("dispoToken") dispoToken: String
    ): Call<ResponseBody>
}
