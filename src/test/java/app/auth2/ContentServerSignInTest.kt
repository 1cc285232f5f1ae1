package app.auth2

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import fr.quarevan.app.ui.StartHost
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * From the start: the content SDK gets its encrypted credentials, decrypts them, gets a
 * token with them and opens a session, which it refreshes every minute.
 */
@RunWith(RobolectricTestRunner::class)
class ContentServerSignInTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun theStartSignsInToTheContentServerAndRefreshesTheSessionEveryMinute() {
        // A new process: no session is open yet (an earlier test's start may have opened one).
        SessionManager.sessionActive = false
        val backend = StartHost.startBackend()
        StartHost.signIn(compose)
        val preferences = ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("im_sdk_shared_pref", 0)
        StartHost.idleUntil { preferences.getBoolean("garlano_authenticated", false) && preferences.contains("garlano_session_uid") }
        val calls = { synchronized(backend.state()) { backend.state().pressAuthCalls.map { it.substringBefore(' ') } } }
        val uid = synchronized(backend.state()) { backend.state().pressSessionUid }

        assertEquals(listOf("credentials", "token", "session/init"), calls())
        assertEquals(uid, preferences.getString("garlano_session_uid", null))
        assertTrue(AuthConfig.authComponent!!.authenticated)

        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        StartHost.idleUntil { calls().size == 4 }
        assertTrue(synchronized(backend.state()) { backend.state().pressAuthCalls.last() }.startsWith("session/update uid=$uid "))
    }
}
