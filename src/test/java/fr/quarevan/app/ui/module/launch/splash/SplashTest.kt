package fr.quarevan.app.ui.module.launch.splash

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** START-2: with no user signed in, the splash goes on to the login screen. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun withNoUserTheSplashLeadsToTheLoginScreen() {
        StartHost.startBackend()
        StartHost.launch().onActivity { activity ->
            assertEquals(R.id.loginFragment, StartHost.navController(activity).currentDestination?.id)
        }
        compose.onNodeWithText("Connexion").assertExists()
    }
}
