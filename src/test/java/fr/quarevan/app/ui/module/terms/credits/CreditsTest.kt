package fr.quarevan.app.ui.module.terms.credits

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The credits (the app's version) from the account menu, then the licences. */
@RunWith(RobolectricTestRunner::class)
class CreditsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun idleUntilShown(text: String) = StartHost.idleUntil {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theMenusCreditsLineShowsTheVersionAndItsLinkTheLicences() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        idleUntilShown("Menu")
        compose.onNodeWithText("Menu").performClick()
        idleUntilShown("Mon compte")
        // The credits line of the menu's foot.
        compose.onNodeWithText("Mon compte").performClick()
        idleUntilShown("Version 10.6.4")
        assertEquals(R.id.creditsFragment, StartHost.destination(scenario))

        compose.onNodeWithText("Licences open source").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.licensesFragment }
        assertEquals(R.id.licensesFragment, StartHost.destination(scenario))
    }
}
