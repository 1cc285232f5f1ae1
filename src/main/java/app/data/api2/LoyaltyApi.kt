/*
 * Declares one GET that fetches RestLoyaltyPromotionCodes for an app key and account id.
 */
package app.data.api2

import fr.quarevan.app.data.net.entity.loyalty.RestLoyaltyPromotionCodes
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface LoyaltyApi {

    /**
     * auth is nullable, and Retrofit skips a null header value, so the request then goes out
     * without Authorization.
     */
    @GET("loyaltyCodes/{app_key}/{account_id}")
    fun getLoyaltyPromotionCodes(
        @Header("Authorization") auth: String?,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String
    ): Call<RestLoyaltyPromotionCodes>
}
