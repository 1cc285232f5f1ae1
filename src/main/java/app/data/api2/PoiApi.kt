/*
 * Declares two GETs that return point-of-interest lists: one under hub/pois and one under
 * address/poiList, which can be filtered by query.
 */
package app.data.api2

import fr.quarevan.app.data.net.entity.location.PoiListRsp
import fr.quarevan.app.data.net.entity.user.PoisList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface PoiApi {

    /**
     * The path values are nullable in Kotlin, but Retrofit throws IllegalArgumentException when it
     * builds a request with a null path value. A null auth only drops the header.
     */
    @GET("hub/pois/{app_key}/{account_id}")
    fun getPois(
        @Header("Authorization") auth: String?,
        @Path("app_key") appKey: String?,
        @Path("account_id") accountId: String?
    ): Call<PoisList>

    /**
     * A null type or meeting_points is left out of the query.
     */
    @GET("address/poiList/{app_key}/{account_id}")
    fun getPoiList(
        @Header("Authorization") auth: String?,
        @Path("app_key") appKey: String?,
        @Path("account_id") accountId: String?,
        @Query("type") type: String?,
        @Query("meeting_points") meetingPoints: String?
    ): Call<PoiListRsp>
}
