package fr.quarevan.app.ui.module.loyalty.statuses

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** LOY-6: the statuses, opened from the loyalty home's points card. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyStatusesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        StartHost.startBackend()
    }

    @After
    fun stop() = StartHost.stop()

    private fun waitForText(text: String) = StartHost.idleUntil {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun thePointsInformationOpensTheStatuses() {
        val scenario = StartHost.signIn(compose, "demo@exemple.fr", "demo1234")
        scenario.onActivity { StartHost.navController(it).navigate(R.id.action_global_loyalty) }
        waitForText("C'est parti")
        compose.onNodeWithText("C'est parti").performClick()
        waitForText("Informations")
        compose.onNodeWithText("Informations").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.loyaltyStatusesFragment }
        waitForText("Statut actuel")
    }
}
