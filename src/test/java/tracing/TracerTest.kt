package tracing

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The performance traces of the syncs that a sign-in starts, through the graph's Tracer. */
@RunWith(RobolectricTestRunner::class)
class TracerTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun theSignInsPartnerSyncIsTracedFromItsStartToItsStop() {
        StartHost.startBackend()
        StartHost.signIn(compose)
        // The stop finds the trace the start stored under the same name and reads its start time.
        val stop = Regex("@Tracer : STOP tracing sync_partners, took (\\d+) ms")
        StartHost.idleUntil { ShadowLog.getLogs().any { stop.matches(it.msg) } }
        val messages = ShadowLog.getLogs().map { it.msg }
        val started = messages.indexOf("@Tracer : START tracing sync_partners")
        assertTrue(started >= 0 && started < messages.indexOfFirst { stop.matches(it) })
    }
}
