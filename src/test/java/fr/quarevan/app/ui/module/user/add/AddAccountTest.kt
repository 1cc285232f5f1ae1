package fr.quarevan.app.ui.module.user.add

import android.app.Application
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

/** ACC-3: add another account, from manage accounts (the account menu's accounts entry). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["fr.quarevan.app.ui.module.user.add"]) // its own sandbox, as the account list's
class AddAccountTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private val userRepository get() = ApplicationProvider.getApplicationContext<Application>().getComponent().userRepository

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theSecondAccountLogsInAndGoesOnToItsLabel() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil { shown("Menu") }
        compose.onNodeWithText("Menu").performClick()
        StartHost.idleUntil { shown("Mon profil") }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Paramètres", substring = true))
        compose.onNode(hasText("Paramètres", substring = true)).performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.accountListFragment && shown("Gestion des comptes") }
        compose.onNodeWithText("Gestion des comptes").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.addAccountFragment }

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
}
