package fr.quarevan.app.ui.module.tip

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The menu's tip entry, shown when the configuration offers tips, leads to the payment card as the tips deep link does. */
@RunWith(RobolectricTestRunner::class)
class TipTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun idleUntilShown(text: String) =
        StartHost.idleUntil { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theMenusTipEntryOpensThePaymentCard() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        idleUntilShown("Menu")
        compose.onNodeWithText("Menu").performClick()
        idleUntilShown("Mon profil")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Pourboire"))
        compose.onNodeWithText("Pourboire").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.paymentCardDialogFragment }
    }
}
