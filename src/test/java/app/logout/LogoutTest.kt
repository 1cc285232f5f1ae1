package app.logout

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.model.ConnectionState
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** At the next start, an account the server refuses leaves the device and the next one signs in silently. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.logout"]) // its own sandbox, as the other account screens'
class LogoutTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private val userRepository get() = ApplicationProvider.getApplicationContext<Application>().getComponent().userRepository

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aRefusedAccountIsLoggedOutAndTheNextOneSignsInSilently() {
        val backend = StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        // The second account, added from manage accounts in the menu: it becomes the connected one.
        StartHost.addTheProAccount(compose, scenario)

        // Its password was changed elsewhere; the next start signs the other stored account in.
        synchronized(backend.state()) { backend.state().accountByLogin("pro@exemple.fr").password = "nouveau123" }
        val relaunched = StartHost.relaunch(scenario)
        StartHost.idleUntil { StartHost.destination(relaunched) == R.id.homeFragment && shown("Camille Martin") }
        assertEquals("demo@exemple.fr", (userRepository.userStateFlow().value as ConnectionState.Connected).user.login)
        assertEquals(listOf("demo@exemple.fr"), runBlocking { userRepository.clearSession() }.map { it.login })
    }
}
