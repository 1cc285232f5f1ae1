package app.account2

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ACC-7: the account menu on home, signed in as the demo account. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun logInAsDemo(): ActivityScenario<NavigationActivity> {
        return StartHost.signIn(compose)
    }

    private fun idleUntilShown(text: String) =
        StartHost.idleUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theMenuListsTheAreasAndItsPersonalDataLinkOpensThatScreen() {
        StartHost.startBackend()
        val scenario = logInAsDemo()
        // Home starts with the menu hidden; the header's menu button opens it.
        idleUntilShown("Menu")
        compose.onNodeWithText("Mon profil").assertIsNotDisplayed()
        compose.onNodeWithText("Menu").performClick()
        idleUntilShown("Mon profil")
        compose.onNodeWithText("Mon profil").assertIsDisplayed()
        scenario.onActivity { StartHost.screenshot(it, "account-menu") }
        // The entries past the screen's height are composed once the list scrolls to them.
        for (entry in listOf("Commandes en cours", "Adresses favorites", "Historique", "Paramètres", "Aide")) {
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(entry, substring = true))
        }

        compose.onNodeWithText("Données personnelles").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.personalDataFragment }
        assertEquals(R.id.personalDataFragment, StartHost.destination(scenario))
    }
}
