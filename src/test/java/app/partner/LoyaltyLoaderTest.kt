package app.partner

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.Configuration2
import app.error.ApiErrors
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendReplacement

/**
 * The app configuration through the graph's configurationRepository: GET configurations,
 * kept in the Room table configuration, which serves while the backend cannot be reached.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyLoaderTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = StartHost.stop()

    /** The row reads back the same values; its dates come back in the device's zone. */
    private fun assertStored(fetched: Configuration2, stored: Configuration2) {
        assertEquals(fetched.maintenance.startingDate.toInstant(), stored.maintenance.startingDate.toInstant())
        assertEquals(fetched.copy(maintenance = stored.maintenance, overload = stored.overload, lastUpdate = stored.lastUpdate), stored)
    }

    @Test
    fun theConfigurationIsFetchedOnceThenReadFromRoomAndAFailedFetchKeepsIt() {
        StartHost.startBackend()
        val configuration = app.getComponent().configurationRepository
        val fetched = runBlocking { configuration.refreshCities() }
        assertEquals("1.0.0", fetched.terms!!.version)
        assertEquals("html", fetched.terms!!.content.ext)
        assertTrue(fetched.feature.passengerNbFilter.isEnabled)
        assertFalse(fetched.feature.musicConfiguration.isEnabled)
        assertTrue(fetched.feature.kioskConfiguration.isEnabled)
        assertEquals(20, fetched.tip!!.maxTipAmount)
        assertEquals(150f, fetched.address.proximityRadius)
        assertEquals(Duration.ofSeconds(30), fetched.radar.refreshPeriod)
        assertEquals(100f, fetched.geolocationConfirmation.accuracy)

        // Without the backend, the stored row serves, while a forced fetch fails and keeps it.
        BackendReplacement.stop()
        assertStored(fetched, runBlocking { configuration.refreshCities() })
        val error = runCatching { runBlocking { configuration.loadCities() } }.exceptionOrNull()
        assertTrue(error is ApiErrors.NetworkException)
        assertFalse(configuration.cityFlowProvider().value)
        assertStored(fetched, runBlocking { configuration.clearCities()!! })
    }
}
