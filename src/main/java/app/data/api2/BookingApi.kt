/*
 * Declares the Retrofit calls for a user's bookings: listing them, reading and deleting one,
 * paging through course history, creating and updating bookings, and fetching an authentication
 * body for a dispoToken. Each call returns an unexecuted Call. Each takes the Authorization value,
 * with the app key and account id as path segments that Retrofit percent-encodes.
 */
package app.data.api2

import fr.quarevan.app.data.net.entity.booking.RestBookingHistoryPage
import fr.quarevan.app.data.net.entity.booking.RestBookingResponse
import fr.quarevan.app.data.net.entity.booking.RestBookingStateResponse
import fr.quarevan.app.data.net.entity.booking.RestBookings
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingApi {

    /**
     * ratable is a plain string query value, so the caller chooses its exact text.
     */
    @GET("bookingList/{app_key}/{account_id}")
    fun listBookings(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
        @Query("ratable") ratable: String
    ): Call<RestBookings>

    @GET("booking/{app_key}/{account_id}/{booking_id}")
    fun getBookingState(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
        @Path("booking_id") bookingId: String,
    ): Call<RestBookingStateResponse>

    /**
     * Uses the same path as getBookingState, with DELETE instead of GET. The reply is left as a
     * raw ResponseBody.
     */
    @DELETE("booking/{app_key}/{account_id}/{booking_id}")
    fun deleteBooking(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
        @Path("booking_id") bookingId: String
    ): Call<ResponseBody>

    /**
     * A null start, end or token is left out of the query. per_page and page are always sent; for
     * example, usePager 20 and page 2 give per_page=20&page=2.
     */
    @GET("courseHistory/{app_key}/{account_id}")
    fun getBookingHistory(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
        @Query("start_at") start: String?,
        @Query("end_at") end: String?,
        @Query("per_page") usePager: Int,
        @Query("page") page: Int,
        @Query("token") token: String?
    ): Call<RestBookingHistoryPage>

    /**
     * Creating and updating differ only in the trailing booking id segment. Both send the course
     * as one form field named xml and parse a RestBookingResponse.
     */
    @FormUrlEncoded
    @PUT("booking/{app_key}/{account_id}")
    fun createBooking(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
        @Field("xml") course: String
    ): Call<RestBookingResponse>

    @FormUrlEncoded
    @PUT("booking/{app_key}/{account_id}/{booking_id}")
    fun updateBooking(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
        @Path("booking_id") bookingId: String,
        @Field("xml") course: String
    ): Call<RestBookingResponse>

    /**
     * The reply stays a raw ResponseBody, so the caller must read it and close it.
     */
    @GET("booking/acsAuthentication/{app_key}/{account_id}")
    fun fetchAcsAuthentication(
        @Header("Authorization") auth: String,
        @Path("app_key") appKey: String,
        @Path("account_id") accountId: String,
        @Query("dispoToken") dispoToken: String
    ): Call<ResponseBody>
}
