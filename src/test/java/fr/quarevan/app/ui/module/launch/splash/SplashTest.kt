package fr.quarevan.app.ui.module.launch.splash

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.ConnectionState
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash signs the last user in again, or leads to the login screen. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun userRepository() = ApplicationProvider.getApplicationContext<Application>().getComponent().userRepository

    /** Signs the demo account in from the login screen and waits for the home screen. */
    private fun logInAsDemo(): ActivityScenario<NavigationActivity> {
        val scenario = StartHost.launch()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("demo@exemple.fr")
        fields[1].performTextInput("demo1234")
        compose.onNodeWithText("Se connecter").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.homeFragment }
        return scenario
    }

    @Test
    fun withNoUserTheSplashLeadsToTheLoginScreen() {
        StartHost.startBackend()
        StartHost.launch().onActivity { activity ->
            assertEquals(R.id.loginFragment, StartHost.navController(activity).currentDestination?.id)
        }
        compose.onNodeWithText("Connexion").assertExists()
    }

    @Test
    fun aRelaunchAfterALoginSignsTheStoredUserInAgainAndGoesHome() {
        StartHost.startBackend()
        val destinations = StartHost.recordDestinations()
        val first = logInAsDemo()
        destinations.clear()

        val relaunched = StartHost.relaunch(first)
        StartHost.idleUntil { StartHost.destination(relaunched) == R.id.homeFragment }

        assertEquals(listOf(R.id.splashFragment, R.id.homeFragment), destinations)
        // The new graph read the account from the device, and the backend took its stored password.
        val state = userRepository().userStateFlow().value as ConnectionState.Connected
        assertEquals("demo@exemple.fr", state.user.login)
        assertEquals("demo1234", state.user.password)
    }

    @Test
    fun aStoredPasswordTheServerNoLongerTakesLeadsToTheLoginScreen() {
        val backend = StartHost.startBackend()
        val destinations = StartHost.recordDestinations()
        val first = logInAsDemo()
        // The password was changed elsewhere: the one kept on the device is now refused.
        synchronized(backend.state()) { backend.state().accountByLogin("demo@exemple.fr").password = "nouveau123" }
        destinations.clear()

        val relaunched = StartHost.relaunch(first)
        StartHost.idleUntil { StartHost.destination(relaunched) == R.id.loginFragment }

        assertFalse(R.id.homeFragment in destinations)
        assertTrue(userRepository().userStateFlow().value is ConnectionState.Disconnected)
        // The refused account is no longer kept on the device.
        assertEquals(emptyList<String>(), runBlocking { userRepository().clearSession() }.map { it.login })
        compose.onNodeWithText("Connexion").assertExists()
    }
}
