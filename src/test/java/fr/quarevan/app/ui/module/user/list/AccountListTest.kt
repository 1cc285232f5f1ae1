package fr.quarevan.app.ui.module.user.list

import android.app.Application
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import accountlist.AccountListState
import androidx.navigation.fragment.NavHostFragment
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Manage accounts, from the account menu on home. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["fr.quarevan.app.ui.module.user.list"]) // its own sandbox: the list's screen did not get idle after other tests
class AccountListTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun userRepository() = ApplicationProvider.getApplicationContext<Application>().getComponent().userRepository

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The account list has loaded (its spinner, an endless animation, keeps Compose from idling). */
    private fun listLoaded(scenario: ActivityScenario<NavigationActivity>): Boolean {
        var loaded = false
        scenario.onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val list = host.childFragmentManager.fragments.lastOrNull() as? AccountListFragment
            loaded = list?.viewModel?.state?.value?.state == AccountListState.CONTENT
        }
        return loaded
    }

    /** The logins in the order the list shows them. */
    private fun shownOrder(scenario: ActivityScenario<NavigationActivity>): List<String> {
        var logins = emptyList<String>()
        scenario.onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val list = host.childFragmentManager.fragments.lastOrNull() as? AccountListFragment
            logins = list?.viewModel?.state?.value?.accounts.orEmpty().map { a -> a.login }
        }
        return logins
    }

    /** Opens manage accounts from home's menu and waits for its list. */
    private fun openAccountList(scenario: ActivityScenario<NavigationActivity>) {
        StartHost.idleUntil { shown("Menu") }
        compose.onNodeWithText("Menu").performClick()
        StartHost.idleUntil { shown("Mon profil") }
        // The accounts entry, past the screen's height, is composed once the list scrolls to it.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Paramètres", substring = true))
        compose.onNode(hasText("Paramètres", substring = true)).performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.accountListFragment && listLoaded(scenario) }
    }

    @Test
    fun theMenuListsTheAccountsAndDeletingTheLastOneStartsTheAppOver() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        openAccountList(scenario)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val name = AccountUiModelMapper(app.resources).toUiModel(runBlocking { userRepository().clearSession() }.single()).label
        StartHost.idleUntil { shown(name) }

        // A swipe to the start asks for the deletion; yes removes the account.
        compose.onNodeWithText(name).performTouchInput { swipeLeft() }
        StartHost.idleUntil { shown("Supprimer ce compte ?") }
        compose.onNodeWithText("Oui").performClick()

        // The last account leaves: signed out, and the app starts over through its deep link.
        StartHost.idleUntil { userRepository().userStateFlow().value is ConnectionState.Disconnected }
        var started: Intent? = null
        StartHost.idleUntil {
            started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).peekNextStartedActivity()
            started != null
        }
        assertEquals(NavigationActivity::class.java.name, started!!.component?.className)
    }

    /** The second account, added from manage accounts (it becomes the connected one), its label saved: the list shows both. */
    private fun addTheProAccountWithItsLabel(scenario: ActivityScenario<NavigationActivity>) {
        StartHost.addTheProAccount(compose, scenario)
        StartHost.idleUntil { shown("Enregistrer") }
        compose.onNodeWithText("Enregistrer").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.accountListFragment && listLoaded(scenario) }
    }

    @Test
    fun deletingTheConnectedAccountSignsTheNextOneIn() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        addTheProAccountWithItsLabel(scenario)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val names = runBlocking { userRepository().clearSession() }.associate { it.login to AccountUiModelMapper(app.resources).toUiModel(it).label }
        StartHost.idleUntil { shown(names.getValue("pro@exemple.fr")) && shown(names.getValue("demo@exemple.fr")) }
        compose.onNodeWithText(names.getValue("pro@exemple.fr")).performTouchInput { swipeLeft() }
        StartHost.idleUntil { shown("Supprimer ce compte ?") }
        compose.onNodeWithText("Oui").performClick()

        // The account that left is forgotten and the other one is signed in in its place.
        StartHost.idleUntil { (userRepository().userStateFlow().value as? ConnectionState.Connected)?.user?.login == "demo@exemple.fr" }
        StartHost.idleUntil { runBlocking { userRepository().clearSession() }.map { it.login } == listOf("demo@exemple.fr") }
        StartHost.idleUntil { listLoaded(scenario) && !shown(names.getValue("pro@exemple.fr")) }
    }

    @Test
    fun draggingTheFirstAccountBelowTheSecondSavesTheNewOrderOnTheDevice() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        addTheProAccountWithItsLabel(scenario)
        StartHost.idleUntil { shownOrder(scenario).size == 2 }
        val before = shownOrder(scenario)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val top = AccountUiModelMapper(app.resources).toUiModel(runBlocking { userRepository().clearSession() }.first { it.login == before[0] }).label

        // The toolbar's unlabelled edit icon, then a long press on the top row dragged down below the other.
        compose.onNode(hasClickAction() and SemanticsMatcher("unlabelled") {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        }).performClick()
        StartHost.idleUntil { shown("Ordre des comptes") && shown(top) }
        compose.onNodeWithText(top).performTouchInput {
            down(center)
            advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
            repeat(10) { moveBy(Offset(0f, 40f)) }
            up()
        }
        StartHost.idleUntil { shownOrder(scenario) == before.reversed() }
        compose.onNodeWithText("Ordre des comptes").performClick()

        // The order is kept with the accounts on the device, and the list shows it back.
        StartHost.idleUntil { runBlocking { userRepository().clearSession() }.sortedBy { it.order }.map { it.login } == before.reversed() }
        StartHost.idleUntil { listLoaded(scenario) && shownOrder(scenario) == before.reversed() }
    }
}
