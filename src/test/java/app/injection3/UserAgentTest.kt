package app.injection3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.model.User
import api.RefusingRecorder
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Every request the graph's clients send carries the app's User-Agent. The backend replacement
 * keeps no request log: a loopback server of the test records what it receives and refuses it.
 */
@RunWith(RobolectricTestRunner::class)
class UserAgentTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val recorder = RefusingRecorder("User-Agent", 503)
    private val received = recorder.received

    @After
    fun stop() {
        recorder.stop()
        StartHost.stop()
    }

    @Test
    fun theAccountAndConfigurationRequestsCarryTheAppsUserAgent() {
        // The base-URL setting names the recorder before the app's requests are built.
        recorder.startApp()
        val component = app.getComponent()
        runCatching { runBlocking { component.userRepository.validateUser(User("", null).apply { login = "demo@exemple.fr"; password = "demo1234" }) } }
        runCatching { runBlocking { component.configurationRepository.loadCities() } }

        val paths = received.map { it.first }
        assertTrue(paths.toString(), paths.any { it.endsWith("/account") } && paths.any { it.endsWith("/configurations") })
        // kiosk: the press titles that the kiosk initializer asks the content server for are left aside.
        assertEquals(setOf("QuareVan-ABO/10.6.4 1286/Android"), received.filterNot { it.first.contains("/press/") }.map { it.second }.toSet())
    }

    @Test
    fun everyRequestCarriesTheSameInstallationIdInItsTrackingHeaders() {
        val trackingRecorder = RefusingRecorder("X-Installation-Id", 503)
        try {
            trackingRecorder.startApp()
            runCatching { runBlocking { app.getComponent().configurationRepository.loadCities() } }
            runCatching { runBlocking { app.getComponent().configurationRepository.loadCities() } }

            val ids = trackingRecorder.received.filter { it.first.endsWith("/configurations") }.map { it.second }
            assertEquals(2, ids.size)
            assertEquals(1, ids.toSet().size)
            assertTrue(ids.toString(), ids.first()!!.matches(Regex("[0-9a-f-]{36}")))
        } finally {
            trackingRecorder.stop()
        }
    }
}
