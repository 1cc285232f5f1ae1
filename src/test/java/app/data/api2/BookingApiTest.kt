package app.data.api2

import api.BackendFixture
import api.BasicAuth
import api.of
import app.error.ApiErrors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Hail match through the API and its entities: a booking is created from a quote through the
 * order cart (CartRepositoryImplTest), and listed, read, followed and cancelled through the app's
 * booking repository (BookingRepositoryTest).
 */
@RunWith(RobolectricTestRunner::class)
class BookingApiTest {
    @get:Rule val fixture = BackendFixture()

    private val user by lazy { fixture.demoUser() }
    private val auth by lazy { BasicAuth.of(user) }

    private fun <T> call(call: retrofit2.Call<T>): T = runBlocking { fixture.executor.executeOnce(call) }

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
