package api

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.ui.context.getComponent
import com.sun.net.httpserver.HttpServer
import fr.quarevan.app.ui.StartHost
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.runBlocking

/**
 * A loopback server of the tests that refuses every request with [status] and records its path
 * and its [header]; [startApp] starts the app's graph with its base-URL setting at this server.
 */
class RefusingRecorder(header: String, status: Int) {
    val received: MutableList<Pair<String, String?>> = Collections.synchronizedList(mutableListOf())
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            received += exchange.requestURI.path to exchange.requestHeaders.getFirst(header)
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        start()
    }

    fun startApp() = StartHost.startInitializers {
        val holder = ApplicationProvider.getApplicationContext<Application>().getComponent().baseUrlHolder
        runBlocking { holder.dataStore.edit { it[holder.baseUrlKey] = "http://127.0.0.1:${server.address.port}" } }
    }

    fun stop() = server.stop(0)
}
