/*
 * Declares one GET with no Authorization header that checks an address given as separate query
 * values.
 */
package app.data.api2

import fr.quarevan.app.data.net.entity.location.AddressValidResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AddressApi {

    /**
     * Retrofit drops null query values, so only the nullable parts can be left out. idf, strNum,
     * lat and lon are always sent.
     */
    @GET("address/use")
    fun validateAddress(
        @Query("idf_flag") idf: String,
        @Query("str_num") strNum: String,
        @Query("str_suffix") strSuffix: String?,
        @Query("str_name") strName: String?,
        @Query("city") city: String?,
        @Query("zip_code") zipCode: String?,
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("cc") cc: String?
    ): Call<AddressValidResponse>
}
