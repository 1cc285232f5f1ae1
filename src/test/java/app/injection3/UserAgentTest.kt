package app.injection3

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.model.User
import app.ui.context.getComponent
import com.sun.net.httpserver.HttpServer
import fr.quarevan.app.ui.StartHost
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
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
    private val received = Collections.synchronizedList(mutableListOf<Pair<String, String?>>())
    private val recorder = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            received += exchange.requestURI.path to exchange.requestHeaders.getFirst("User-Agent")
            exchange.sendResponseHeaders(503, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() {
        recorder.stop(0)
        StartHost.stop()
    }

    @Test
    fun theAccountAndConfigurationRequestsCarryTheAppsUserAgent() {
        // The base-URL setting names the recorder before the app's requests are built.
        StartHost.startInitializers {
            val holder = app.getComponent().baseUrlHolder
            runBlocking { holder.dataStore.edit { it[holder.baseUrlKey] = "http://127.0.0.1:${recorder.address.port}" } }
        }
        val component = app.getComponent()
        runCatching { runBlocking { component.userRepository.validateUser(User("", null).apply { login = "demo@exemple.fr"; password = "demo1234" }) } }
        runCatching { runBlocking { component.configurationRepository.loadCities() } }

        val paths = received.map { it.first }
        assertTrue(paths.toString(), paths.any { it.endsWith("/account") } && paths.any { it.endsWith("/configurations") })
        // kiosk: the press titles that the kiosk initializer asks the content server for are left aside.
        assertEquals(setOf("QuareVan-ABO/10.6.4 1286/Android"), received.filterNot { it.first.contains("/press/") }.map { it.second }.toSet())
    }
}
