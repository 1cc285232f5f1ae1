package api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.model.User
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import java.time.ZonedDateTime
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A call that the server refuses is sent once more, with the same Basic credentials, and
 * the second refusal ends the partners' sync as the non-essential error it logs. A loopback server
 * of the test refuses every request and records its Authorization header.
 */
@RunWith(RobolectricTestRunner::class)
class ApiRetryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val recorder = RefusingRecorder("Authorization", 500)
    private val received = recorder.received

    @After
    fun stop() {
        recorder.stop()
        StartHost.stop()
    }

    @Test
    fun aRefusedCallIsSentOnceMoreWithTheSameCredentials() {
        recorder.startApp()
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
