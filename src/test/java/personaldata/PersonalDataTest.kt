package personaldata

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The personal-data screen, reached from the account menu on home. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun userRepository() = ApplicationProvider.getApplicationContext<Application>().getComponent().userRepository

    /** Signs the demo account in, then opens personal data from the menu. */
    private fun openPersonalData(): ActivityScenario<NavigationActivity> {
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil { compose.onAllNodesWithText("Menu").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Menu").performClick()
        StartHost.idleUntil { compose.onAllNodesWithText("Données personnelles").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Données personnelles").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.personalDataFragment }
        return scenario
    }

    private fun click(scenario: ActivityScenario<NavigationActivity>, id: Int) {
        scenario.onActivity { it.findViewById<Button>(id).performClick() }
        StartHost.idle()
    }

    /** As the app is built (ABO): the screen's button opens the consent preferences. */
    @Test
    fun managingThePrivacyPreferencesOpensThemAndTheChoiceClosesTheScreen() {
        StartHost.startBackend()
        val scenario = openPersonalData()
        val didomi = ApplicationProvider.getApplicationContext<Application>().getComponent().didomi
        val shown = didomi.preferencesShowCount
        click(scenario, R.id.manage_button)
        StartHost.idleUntil { didomi.isPreferencesShown && didomi.preferencesShowCount == shown + 1 }

        didomi.setUserStatus(emptySet(), setOf(app.model.DidomiAppsIdentifier().firebaseAnalyticsId))
        StartHost.idleUntil { StartHost.destination(scenario) != R.id.personalDataFragment }
    }

    @Test
    fun loggingOutAsksFirstThenSignsOutAndStartsTheAppOver() {
        StartHost.startBackend()
        val scenario = openPersonalData()
        click(scenario, R.id.second_button)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(userRepository().userStateFlow().value is ConnectionState.Connected)

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartHost.idleUntil { userRepository().userStateFlow().value is ConnectionState.Disconnected }
        var started: Intent? = null
        StartHost.idleUntil {
            scenario.onActivity { started = shadowOf(it).peekNextStartedActivity() }
            started != null
        }
        assertEquals(NavigationActivity::class.java.name, started!!.component?.className)
        assertTrue(started!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun cancellingTheLogOutKeepsTheUserSignedIn() {
        StartHost.startBackend()
        val scenario = openPersonalData()
        click(scenario, R.id.second_button)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        StartHost.idle()
        assertTrue(userRepository().userStateFlow().value is ConnectionState.Connected)
        assertEquals(R.id.personalDataFragment, StartHost.destination(scenario))
    }

    @Test
    fun deletingTheAccountClosesItOnTheBackendAndForgetsItOnTheDevice() {
        val backend = StartHost.startBackend()
        val scenario = openPersonalData()
        click(scenario, R.id.button)
        StartHost.idleUntil { backend.state().accounts.getValue("demo@exemple.fr").deleted }
        StartHost.idleUntil { userRepository().userStateFlow().value is ConnectionState.Disconnected }
        assertEquals(emptyList<String>(), runBlocking { userRepository().clearSession() }.map { it.login })
    }
}
