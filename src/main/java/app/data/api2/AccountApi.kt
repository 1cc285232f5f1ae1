/*
 * Declares the Retrofit calls for the signed-in account: reading the account and the profile,
 * sending account changes and deleting the user. Every method returns an unexecuted Call, so
 * nothing reaches the network until the caller runs execute or enqueue. Each call takes the
 * Authorization value from the caller.
 */
package app.data.api2

import fr.quarevan.app.data.net.entity.user.RestLoginResponse
import fr.quarevan.app.data.net.entity.user.RestProfile
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface AccountApi {

    /**
     * Only this call puts no app key or account id in the URL, so the Authorization header is its
     * only input.
     */
    @GET("account")
    fun getAccount(
        @Header("Authorization") auth: String,
    ): Call<RestLoginResponse>

    @GET("profile/{app_key}/{account_id}")
    fun getProfile(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
    ): Call<RestProfile>

    /**
     * Sent form-encoded, so formData goes out as one xml body field. changeAccount and updateTip
     * build the same PUT to the same path.
     */
    @FormUrlEncoded
    @PUT("accountChg/{app_key}/{account_id}")
    fun changeAccountInfo(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
        @Field("xml") formData: String
    ): Call<ResponseBody>

    @FormUrlEncoded
    @PUT("accountChg/{app_key}/{account_id}")
    fun changeAccount(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
        @Field("xml") formData: String
    ): Call<ResponseBody>

    @DELETE("users/{app_key}/{account_id}")
    fun deleteAccount(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String
    ): Call<ResponseBody>
    // misc: the driver's tip, an account change whose request carries the tip amount.
    @FormUrlEncoded
    @PUT("accountChg/{app_key}/{account_id}")
    fun updateTip(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
        @Field("xml") formData: String
    ): Call<ResponseBody>
}
