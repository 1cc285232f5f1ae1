package fr.quarevan.app.ui.module.auth.abo.login

import android.app.Application
import androidx.navigation.fragment.NavHostFragment
import fr.quarevan.app.ui.module.home.HomeFragment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.app.Dialog
import android.widget.TextView

/** Logging in from the login screen, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["fr.quarevan.app.ui.module.auth.abo.login"]) // its own sandbox: in some orders the login screen did not get idle after other tests
class LoginTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun typeCredentials(login: String, password: String) {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(login)
        fields[1].performTextInput(password)
        compose.onNodeWithText("Se connecter").performClick()
    }

    private fun userState() =
        ApplicationProvider.getApplicationContext<Application>().getComponent().userRepository.userStateFlow().value

    @Test
    fun theDemoAccountSignsInAndReachesTheHomeScreen() {
        StartHost.startBackend()
        val scenario = StartHost.launch()
        typeCredentials("demo@exemple.fr", "demo1234")
        StartHost.idleUntil { userState() is ConnectionState.Connected }
        assertEquals("demo@exemple.fr", (userState() as ConnectionState.Connected).user.login)
        var destination: Int? = null
        StartHost.idleUntil {
            scenario.onActivity { destination = StartHost.navController(it).currentDestination?.id }
            destination == R.id.homeFragment
        }
        scenario.onActivity {
            val navController = StartHost.navController(it)
            // The launch screens have left the back stack; the home screen got its arguments.
            assertEquals(null, navController.previousBackStackEntry)
            assertTrue(navController.currentBackStackEntry?.arguments?.containsKey("args") == true)
            val host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        }
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndClearsThePassword() {
        StartHost.startBackend()
        StartHost.launch()
        typeCredentials("demo@exemple.fr", "wrong")
        StartHost.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals("Mot de passe incorrect", message)
        assertTrue(userState() is ConnectionState.Disconnected)
        val passwordField = compose.onAllNodes(hasSetTextAction())[1].fetchSemanticsNode()
        assertEquals("", passwordField.config[SemanticsProperties.EditableText].text)
    }

    /** The forgotten-password button (top left) opens the register screen; back returns to the login. */
    @Test
    fun theForgottenPasswordButtonOpensTheRegisterScreen() {
        StartHost.startBackend()
        val scenario = StartHost.launch()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.loginFragment }
        compose.onAllNodes(hasClickAction())[0].performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.fragment_register }
        scenario.onActivity { it.findViewById<android.view.View>(R.id.register_back).performClick() }
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.loginFragment }
        // The request was consumed: coming back does not open the register screen again.
        StartHost.idle()
        assertEquals(R.id.loginFragment, StartHost.destination(scenario))
    }
}
