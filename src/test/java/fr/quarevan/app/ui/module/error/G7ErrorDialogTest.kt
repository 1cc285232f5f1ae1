package fr.quarevan.app.ui.module.error

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendReplacement

/** The launch cannot reach the server: retry, and after one retry call the company. */
@RunWith(RobolectricTestRunner::class)
class G7ErrorDialogTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun waitForText(text: String) =
        StartHost.idleUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Signs the demo account in from the login screen, so that the next launch signs it in again. */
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
    fun theServerOutOfReachShowsTheBlockingErrorAndARetryWithTheServerBackGoesOn() {
        val port = StartHost.startBackend().port()
        StartHost.recordDestinations()
        val first = logInAsDemo()
        BackendReplacement.stop()

        val relaunched = StartHost.relaunch(first)
        waitForText("Pas de connexion Internet")
        assertEquals(R.id.splashFragment, StartHost.destination(relaunched))
        // Before any retry there is nothing to call.
        compose.onNodeWithText("Réserver autrement").assertDoesNotExist()

        BackendReplacement.start(port)
        compose.onNodeWithText("Réessayer").performClick()
        StartHost.idleUntil { StartHost.destination(relaunched) == R.id.homeFragment }
    }

    @Test
    fun afterOneRetryTheCallButtonDialsTheCompanyNumberOfTheResources() {
        StartHost.startBackend()
        StartHost.recordDestinations()
        val first = logInAsDemo()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The resources were synced while the server answered; the device keeps them.
        runBlocking { app.getComponent().sessionService.fetchSession() }
        BackendReplacement.stop()

        StartHost.relaunch(first)
        waitForText("Pas de connexion Internet")
        compose.onNodeWithText("Réessayer").performClick()
        waitForText("Réserver autrement")
        compose.onNodeWithText("Réserver autrement").performClick()

        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)
        assertEquals("+33141276699", dial.data!!.schemeSpecificPart)
    }
}
