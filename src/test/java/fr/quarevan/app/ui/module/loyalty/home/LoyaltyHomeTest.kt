package fr.quarevan.app.ui.module.loyalty.home

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** LOY-1 and LOY-7: the loyalty home of a signed-in account, opened as the account menu opens it. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyHomeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        StartHost.startBackend()
    }

    @After
    fun stop() = StartHost.stop()

    private fun signInAndOpenLoyalty(login: String, password: String): ActivityScenario<NavigationActivity> {
        StartHost.standInForHome()
        val scenario = StartHost.launch()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(login)
        fields[1].performTextInput(password)
        compose.onNodeWithText("Se connecter").performClick()
        StartHost.idleUntil { destination(scenario) == R.id.homeFragment }
        openLoyalty(scenario)
        return scenario
    }

    private fun openLoyalty(scenario: ActivityScenario<NavigationActivity>) {
        scenario.onActivity { StartHost.navController(it).navigate(R.id.action_global_loyalty) }
    }

    private fun destination(scenario: ActivityScenario<NavigationActivity>): Int? {
        var id: Int? = null
        scenario.onActivity { id = StartHost.navController(it).currentDestination?.id }
        return id
    }

    private fun waitForText(text: String) = StartHost.idleUntil {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theWelcomeShowsOnceThenTheHomeShowsTheLevelAndThePointsAgainstTheThreshold() {
        val scenario = signInAndOpenLoyalty("demo@exemple.fr", "demo1234")
        waitForText("Bienvenue dans le programme de fidélité")
        compose.onNodeWithText("C'est parti").performClick()
        // The replacement's demo account: 1200 points, a silver card; its programme's threshold is 1500.
        waitForText("ARGENT")
        compose.onNodeWithText("1200 / 1500 points").assertExists()
        StartHost.idle()
        scenario.onActivity { StartHost.navController(it).popBackStack() }
        openLoyalty(scenario)
        waitForText("ARGENT")
        assertEquals(R.id.loyaltyHomeFragment, destination(scenario))
    }
}
