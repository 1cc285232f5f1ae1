package app.account

import api.BackendFixture
import api.BasicAuth
import app.data.api2.VehicleApi
import app.error.ApiErrors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Service levels and vehicles: a vehicle by its taxi code, from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class VehicleHzRepositoryTest {
    @get:Rule val fixture = BackendFixture()

    private val repository by lazy { VehicleHzRepository(fixture.xmlApi<VehicleApi>(), fixture.executor, BasicAuth) }

    @Test
    fun aKnownTaxiCodeIsFoundAndAnUnknownOneIsVehicleNotFound() = runBlocking {
        val code = synchronized(fixture.backend.state()) { fixture.backend.state().taxis.first().code }
        // The replacement's first taxi is no van: not adapted to special needs (loyalty area).
        assertEquals("N", repository.getVehicleHz(code, fixture.demoUser()))

        assertThrows(ApiErrors.ApiError.VehicleNotFoundException::class.java) {
            runBlocking { repository.getVehicleHz("0000", fixture.demoUser()) }
        }
        Unit
    }
}
