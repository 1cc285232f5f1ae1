package app.data.api2

import api.BackendFixture
import api.BasicAuth
import api.of
import app.error.ApiErrors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Bookings, follow and hail match through the APIs and their entities: the app's repository
 * (BookingRepository) and mappers (BookingDetailMapper, TaxiMapper) are not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
class BookingApiTest {
    @get:Rule val fixture = BackendFixture()

    private val bookingApi by lazy { fixture.xmlApi<BookingApi>() }
    private val user by lazy { fixture.demoUser() }
    private val auth by lazy { BasicAuth.of(user) }

    private fun <T> call(call: retrofit2.Call<T>): T = runBlocking { fixture.executor.executeOnce(call) }

    @Test
    fun aQuotedRideIsBookedListedFollowedAndCancelled() {
        val quote = call(
            fixture.xmlApi<TaxiApi>().getTaxiDispo(
                auth, user.appKey, user.accountId, "48.8566,2.3522", "48.8443,2.3743", null, null, "STD", null,
                null, null, null, 1, null, null, null,
            )
        )
        val booked = call(bookingApi.createBooking(auth, user.appKey, user.accountId, "<course><token>${quote.token()}</token></course>"))
        assertTrue(call(bookingApi.listBookings(auth, user.appKey, user.accountId, "N")).bookings.any { it.id == booked.bookingId })

        val state = call(bookingApi.getBookingState(auth, user.appKey, user.accountId, booked.bookingId)).booking!!
        val follow = call(
            fixture.retrofit(useJson = true).create(FollowApi::class.java).getFollow(auth, user.appKey, user.accountId, state.token!!)
        )
        assertEquals(false, follow.flags.cancelled)
        assertTrue(follow.driver!!.id != 0 && follow.vehicle!!.plate != null)

        call(bookingApi.deleteBooking(auth, user.appKey, user.accountId, booked.bookingId))
        assertEquals(
            true,
            call(fixture.retrofit(useJson = true).create(FollowApi::class.java).getFollow(auth, user.appKey, user.accountId, state.token!!)).flags.cancelled,
        )
    }

    @Test
    fun anUnknownBookingIsRefusedAndAHailMatchOnAnUnknownTaxiIsVehicleNotFound() {
        val error = assertThrows(ApiErrors.ApiError::class.java) { call(bookingApi.getBookingState(auth, user.appKey, user.accountId, "B999")) }
        assertEquals("cmd.errors.booking_not_found", error.errorCode())

        val hailMatchApi = fixture.xmlApi<HailMatchApi>()
        val taxi = call(hailMatchApi.postHailMatch(auth, user.appKey, user.accountId, "<course><taxi>1042</taxi></course>"))
        assertEquals("1042", taxi.vehicle.taxiCode)
        assertThrows(ApiErrors.ApiError.VehicleNotFoundException::class.java) {
            call(hailMatchApi.postHailMatch(auth, user.appKey, user.accountId, "<course><taxi>0000</taxi></course>"))
        }
    }
}
