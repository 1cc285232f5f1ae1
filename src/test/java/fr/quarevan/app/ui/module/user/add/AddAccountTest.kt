package fr.quarevan.app.ui.module.user.add

import android.app.Application
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.model.ConnectionState
import app.model.Credentials
import app.sync.UserLoginWithSynchronizationCoordinator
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
import org.robolectric.shadows.ShadowDialog

/** Add another account, from manage accounts (the account menu's accounts entry). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["fr.quarevan.app.ui.module.user.add"]) // its own sandbox, as the account list's
class AddAccountTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private val userRepository get() = ApplicationProvider.getApplicationContext<Application>().getComponent().userRepository

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** From home, the menu's settings, then manage accounts' add entry. */
    private fun openAddAccount(scenario: androidx.test.core.app.ActivityScenario<fr.quarevan.app.ui.NavigationActivity>) {
        StartHost.idleUntil { shown("Menu") }
        compose.onNodeWithText("Menu").performClick()
        StartHost.idleUntil { shown("Mon profil") }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Paramètres", substring = true))
        compose.onNode(hasText("Paramètres", substring = true)).performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.accountListFragment && shown("Gestion des comptes") }
        compose.onNodeWithText("Gestion des comptes").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.addAccountFragment }
    }

    @Test
    fun theSecondAccountLogsInAndGoesOnToItsLabel() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        openAddAccount(scenario)

        // A blank password is refused before any request.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("pro@exemple.fr")
        compose.onNodeWithText("Se connecter").performClick()
        StartHost.idleUntil { shown("Champ obligatoire") }
        assertEquals(R.id.addAccountFragment, StartHost.destination(scenario))

        compose.onAllNodes(hasSetTextAction())[1].performTextInput("pro12345")
        compose.onNodeWithText("Se connecter").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.editAccountLabelFragment }

        // Both accounts are on the device and the new one is the connected one.
        assertEquals(setOf("demo@exemple.fr", "pro@exemple.fr"), runBlocking { userRepository.clearSession() }.map { it.login }.toSet())
        assertEquals("pro@exemple.fr", (userRepository.userStateFlow().value as ConnectionState.Connected).user.login)
    }

    /** When the added account's minimal data does not synchronize, the retry dialog; retry goes on to the label. */
    @Test
    fun anAddedAccountWhoseDataDoesNotSynchronizeGetsTheRetryDialog() {
        val backend = StartHost.startBackend()
        // The configuration service is down from the start: no configuration reaches the device.
        backend.state().configurationsDown = true
        // The demo account was signed in on this device before (the app's own login).
        val graph = ApplicationProvider.getApplicationContext<Application>().getComponent()
        val logins = (graph.javaClass.getDeclaredField("userLoginWithSynchronizationCoordinator\$delegate")
            .apply { isAccessible = true }.get(graph) as Lazy<*>).value as UserLoginWithSynchronizationCoordinator
        runBlocking { logins.login(Credentials("demo@exemple.fr", "demo1234")) }
        val scenario = StartHost.launch()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.homeFragment }
        openAddAccount(scenario)

        compose.onAllNodes(hasSetTextAction())[0].performTextInput("pro@exemple.fr")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("pro12345")
        compose.onNodeWithText("Se connecter").performClick()
        StartHost.idleUntil { retryDialog() != null }
        assertEquals(R.id.addAccountFragment, StartHost.destination(scenario))

        backend.state().configurationsDown = false
        retryDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.editAccountLabelFragment }
    }

    private fun retryDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
        it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == "Erreur de synchronisation"
    }
}
