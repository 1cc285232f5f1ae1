package fr.quarevan.app.ui.module.loyalty.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performSemanticsAction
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
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loyalty home of a signed-in account, opened from home's level pill. */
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

    /**
     * Signs in from the start, then opens the loyalty home by the move home's level pill and the
     * account menu's loyalty entry make (action_global_loyalty).
     */
    private fun signInAndOpenLoyalty(login: String, password: String): ActivityScenario<NavigationActivity> {
        val scenario = StartHost.signIn(compose, login, password)
        openLoyalty(scenario)
        return scenario
    }

    private fun openLoyalty(scenario: ActivityScenario<NavigationActivity>) {
        scenario.onActivity { StartHost.navController(it).navigate(R.id.action_global_loyalty) }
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
        // The points as of yesterday, against the threshold.
        val yesterday = java.time.LocalDate.now().minusDays(1)
        val sentence = compose.onNodeWithText("1200 points au ", substring = true).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
        assertTrue(sentence, Regex("1200 points au [^ ]*${yesterday.dayOfMonth}[^ ]*, soit 80 % des 1500 points requis\\..*").matches(sentence))
        StartHost.idle()
        scenario.onActivity { StartHost.navController(it).popBackStack() }
        openLoyalty(scenario)
        waitForText("ARGENT")
        assertEquals(R.id.loyaltyHomeFragment, StartHost.destination(scenario))
    }

    /** The services of the user's level, then another level's from its tab. */
    @Test
    fun theServicesOfTheUsersLevelShowAndATabShowsAnotherLevels() {
        val scenario = signInAndOpenLoyalty("demo@exemple.fr", "demo1234")
        waitForText("C'est parti")
        compose.onNodeWithText("C'est parti").performClick()
        waitForText("ARGENT")
        // The link closes the list, below the services' pages.
        compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText("En savoir plus sur vos avantages"))
        compose.onNodeWithText("En savoir plus sur vos avantages").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.loyaltyServicesInfoFragment }
        fun rows(): Int {
            var count = 0
            scenario.onActivity { count = it.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 }
            return count
        }
        fun selected(id: Int): Boolean {
            var selected = false
            scenario.onActivity { selected = it.findViewById<View>(id).isSelected }
            return selected
        }
        // The demo account holds a silver card: its tab is selected, with the silver tier's 5 services.
        StartHost.idleUntil { rows() > 0 }
        assertTrue(selected(R.id.silver))
        assertEquals(5, rows())
        scenario.onActivity { it.findViewById<View>(R.id.platinum).performClick() }
        // The list is diffed off the main thread: the platinum tier's 9 services come in.
        StartHost.idleUntil { rows() == 9 }
        assertTrue(selected(R.id.platinum))
    }

    /** The customer service of the user's level is called at the number the resources give for that level. */
    @Test
    fun theCustomerServiceOfTheUsersLevelIsCalled() {
        signInAndOpenLoyalty("demo@exemple.fr", "demo1234")
        waitForText("C'est parti")
        compose.onNodeWithText("C'est parti").performClick()
        waitForText("Service client Argent")
        compose.onAllNodesWithText("Service client Argent")[0].performClick()
        waitForText("Contacter")
        compose.onNodeWithText("Contacter", useUnmergedTree = true).onParent().performSemanticsAction(SemanticsActions.OnClick)
        StartHost.idle()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        // The replacement's customer-service numbers go ivory, silver, gold, platinum.
        assertEquals("tel:+33141276602", intent.dataString)
    }

    /** The pro account, with no points and no promotion code, has the ivory card and no action on its points. */
    @Test
    fun anAccountWithNoCodeHasNoActionOnItsPoints() {
        signInAndOpenLoyalty("pro@exemple.fr", "pro12345")
        waitForText("C'est parti")
        compose.onNodeWithText("C'est parti").performClick()
        waitForText("IVOIRE")
        compose.onNodeWithText("0 / 1500 points").assertExists()
        compose.onNodeWithText("Prochain niveau").assertDoesNotExist()
        compose.onNodeWithText("Ajoutez votre e-mail").assertDoesNotExist()
    }

    /** The points card's "Informations" opens the statuses. */
    @Test
    fun thePointsInformationOpensTheStatuses() {
        val scenario = signInAndOpenLoyalty("demo@exemple.fr", "demo1234")
        waitForText("C'est parti")
        compose.onNodeWithText("C'est parti").performClick()
        waitForText("Informations")
        compose.onNodeWithText("Informations").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.loyaltyStatusesFragment }
        waitForText("Statut actuel")
        // The demo account, a private one, is of the "SVC" category: the statuses open on its page.
        compose.onNodeWithText("Service").assertExists()
        compose.onNodeWithText("Compte entreprise").assertDoesNotExist()
    }
}
