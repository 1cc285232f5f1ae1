package fr.quarevan.app.ui.module.tutorial

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.account2.PreOrderActions
import app.account2.SettingsItem
import app.provider2.EmptyNavigationResult
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import fr.quarevan.app.ui.module.support.SupportContentState
import fr.quarevan.app.ui.module.support.SupportFragment
import fr.quarevan.app.ui.module.support.tutorial.SupportTutorialFragment
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Support's tutorial entry, its sections, and a section's carousel. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["fr.quarevan.app.ui.module.tutorial"]) // its own sandbox, as the other screens reached after sign-in whose Compose did not get idle after other tests
class TutorialTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = StartHost.stop()

    /** Signs in, opens support from the account menu and taps its tutorial entry. */
    private fun openSupportTutorial(): ActivityScenario<NavigationActivity> {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        scenario.onActivity { activity ->
            val menu = app.getComponent().menuViewModelFactory.create(null, EmptyNavigationResult())
            menu.event.observe(activity) { event -> event.consume()?.let { StartHost.navController(activity).navigate(it) } }
            menu.onAction(PreOrderActions.MenuItemClick(SettingsItem.Item(SettingsItem.Type.SUPPORT, "Aide", 0, "")))
        }
        // Its entries are shown once its view model has loaded (a spinner turns until then, and Compose is not idle).
        StartHost.idleUntil(30_000) { (top(scenario) as? SupportFragment)?.viewModel?.state?.value is SupportContentState.Content }
        compose.onNodeWithText("Voir le tutoriel").performClick()
        StartHost.idleUntil(30_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Commander un taxi")).fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    private fun top(scenario: ActivityScenario<NavigationActivity>): Any? {
        var fragment: Any? = null
        scenario.onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            fragment = host.childFragmentManager.fragments.lastOrNull()
        }
        return fragment
    }

    @Test
    fun supportsTutorialEntryListsTheBackendsSections() {
        val scenario = openSupportTutorial()
        assertTrue(top(scenario) is SupportTutorialFragment)
        compose.onNodeWithText("Choisissez un tutoriel").assertExists()
        compose.onNodeWithText("Suivre sa course").assertExists()
    }

    @Test
    fun aSectionsPagesTurnEveryTwoSecondsThenTheTutorialClosesAndIsMarkedShown() {
        val scenario = openSupportTutorial()
        compose.onNodeWithText("Commander un taxi").performClick()
        StartHost.idleUntil { compose.onAllNodes(androidx.compose.ui.test.hasText("Choisissez le départ")).fetchSemanticsNodes().isNotEmpty() }
        val dialog = top(scenario) as TutorialDialogFragment
        val pages = mutableListOf<Int>()
        // The looper's clock goes on by the timer's step until the last page has timed out.
        StartHost.idleUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The pager's page turns run on Compose's test clock.
            compose.waitForIdle()
            dialog.viewModel.uiState.value?.currentDisplayingPageIndex?.let { if (pages.lastOrNull() != it) pages += it }
            !dialog.isAdded
        }
        assertEquals(listOf(0, 1, 2), pages)
        val shown = runBlocking { app.getComponent().generalDataStore.data.first()[booleanPreferencesKey("TUTORIAL_HAS_BEEN_SHOWN")] }
        assertEquals(true, shown)
    }
}
