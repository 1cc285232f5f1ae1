/*
 * Declares one authenticated GET that looks up a discount code for a trip described by query
 * values and returns an RDiscountCode.
 */
package app.data.api2

import fr.quarevan.app.data.net.entity.taxi.RDiscountCode
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface DiscountCodeApi {

    /**
     * The fixed no_block_cc=Y stays in every request, and the parameters below are added after it.
     * Values marked encoded=true go out unescaped, so the caller must encode them. Null values are
     * left out.
     */
    @GET("discountCode/{app_key}/{account_id}?no_block_cc=Y")
    fun getDiscountCode(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
        @Query("orig", encoded = true) origin: String,
        @Query("dest", encoded = true) destination: String?,
        @Query("t") datetime: String?,
        @Query("attr", encoded = true) attributes: String?,
        @Query("service_lvl", encoded = true) serviceLevelCode: String?,
        @Query("partner_svc") partnerServiceCode: String?,
        @Query("discount_code") discountCode: String?
    ): Call<RDiscountCode>
}
