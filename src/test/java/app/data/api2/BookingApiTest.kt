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
 * Booking creation from a quote and hail match through the APIs and their entities: the app's
 * booking repository (BookingRepositoryTest) lists, reads, follows and cancels, but creates none.
 */
@RunWith(RobolectricTestRunner::class)
class BookingApiTest {
    @get:Rule val fixture = BackendFixture()

    private val bookingApi by lazy { fixture.xmlApi<BookingApi>() }
    private val user by lazy { fixture.demoUser() }
    private val auth by lazy { BasicAuth.of(user) }

    private fun <T> call(call: retrofit2.Call<T>): T = runBlocking { fixture.executor.executeOnce(call) }

    @Test
    fun aQuotedRideIsBookedAndListed() {
        val quote = call(
            fixture.xmlApi<TaxiApi>().getTaxiDispo(
                auth, user.appKey, user.accountId, "48.8566,2.3522", "48.8443,2.3743", null, null, "STD", null,
                null, null, null, 1, null, null, null,
            )
        )
        val booked = call(bookingApi.createBooking(auth, user.appKey, user.accountId, "<course><token>${quote.token()}</token></course>"))
        assertTrue(call(bookingApi.listBookings(auth, user.appKey, user.accountId, "N")).bookings.any { it.id == booked.bookingId })
    }

    @Test
    fun aHailMatchOnAnUnknownTaxiIsVehicleNotFound() {
        val hailMatchApi = fixture.xmlApi<HailMatchApi>()
        val taxi = call(hailMatchApi.postHailMatch(auth, user.appKey, user.accountId, "<course><taxi>1042</taxi></course>"))
        assertEquals("1042", taxi.vehicle.taxiCode)
        assertThrows(ApiErrors.ApiError.VehicleNotFoundException::class.java) {
            call(hailMatchApi.postHailMatch(auth, user.appKey, user.accountId, "<course><taxi>0000</taxi></course>"))
        }
    }
}
