package api

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.model.User
import app.ui.context.getComponent
import com.sun.net.httpserver.HttpServer
import fr.quarevan.app.ui.StartHost
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.ZonedDateTime
import java.util.Base64
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * DATA-1: a call that the server refuses is sent once more, with the same Basic credentials, and
 * the second refusal ends the partners' sync as the non-essential error it logs. A loopback server
 * of the test refuses every request and records its Authorization header.
 */
@RunWith(RobolectricTestRunner::class)
class ApiRetryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val received = Collections.synchronizedList(mutableListOf<Pair<String, String?>>())
    private val recorder = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            received += exchange.requestURI.path to exchange.requestHeaders.getFirst("Authorization")
            exchange.sendResponseHeaders(500, -1)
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
    fun aRefusedCallIsSentOnceMoreWithTheSameCredentials() {
        StartHost.startInitializers {
            val holder = app.getComponent().baseUrlHolder
            runBlocking { holder.dataStore.edit { it[holder.baseUrlKey] = "http://127.0.0.1:${recorder.address.port}" } }
        }
        val user = User("42", null).apply {
            login = "demo@exemple.fr"; password = "demo1234"; appKey = "APPK"; accountId = "AC42"
            partnerToken = ZonedDateTime.now()
        }
        runBlocking { (app.getComponent().partnerRepository as app.partner.Composer).runSync(user, "Partners") }

        val partnerCalls = received.filter { it.first.endsWith("/hub/partners/APPK/AC42") }
        assertEquals(2, partnerCalls.size)
        val basic = "Basic " + Base64.getEncoder().encodeToString("demo@exemple.fr:demo1234".toByteArray())
        assertEquals(setOf(basic), partnerCalls.map { it.second }.toSet())
    }
}
