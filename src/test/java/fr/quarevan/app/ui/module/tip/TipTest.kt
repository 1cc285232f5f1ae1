package fr.quarevan.app.ui.module.tip

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MSC-8: the menu's tip entry; a tip above the configuration's maximum is refused, one within it is sent. */
@RunWith(RobolectricTestRunner::class)
class TipTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun idleUntilShown(text: String) =
        StartHost.idleUntil { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aTipAboveTheMaximumIsRefusedAndOneWithinItIsSent() {
        val backend = StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        idleUntilShown("Menu")
        compose.onNodeWithText("Menu").performClick()
        idleUntilShown("Mon profil")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Pourboire"))
        compose.onNodeWithText("Pourboire").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.tipFragment }
        // The configuration's maximum (20) and default (1).
        idleUntilShown("Au plus 20 €")

        compose.onNode(hasSetTextAction()).performTextReplacement("25")
        idleUntilShown("ne peut pas dépasser 20 €")
        compose.onNodeWithText("Valider").performClick()
        StartHost.idle()
        assertNull(backend.state().accountByLogin("demo@exemple.fr").tipAmount)

        compose.onNode(hasSetTextAction()).performTextReplacement("5")
        compose.onNodeWithText("Valider").performClick()
        idleUntilShown("Pourboire de 5 € enregistré")
        assertEquals(5f, backend.state().accountByLogin("demo@exemple.fr").tipAmount)
        compose.onNodeWithText("OK").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.homeFragment }
    }
}
