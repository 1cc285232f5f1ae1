package fr.quarevan.app.ui.module.support

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.account2.PreOrderActions
import app.account2.SettingsItem
import app.model.ConnectionState
import app.provider2.EmptyNavigationResult
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import stubs.backend.BackendState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import androidx.test.core.app.ActivityScenario

/** The support screen, reached with the account menu's support id. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = StartHost.stop()

    /** Sends [action] to the account menu's view model and follows where it leads, as AccountFragment does. */
    private fun fromMenu(scenario: ActivityScenario<NavigationActivity>, action: PreOrderActions) {
        scenario.onActivity { activity ->
            val menu = app.getComponent().menuViewModelFactory.create(null, EmptyNavigationResult())
            menu.event.observe(activity) { event -> event.consume()?.let { StartHost.navController(activity).navigate(it) } }
            menu.onAction(action)
        }
        StartHost.idle()
    }

    private fun signInAndOpenSupport(login: String, password: String): ActivityScenario<NavigationActivity> {
        val scenario = StartHost.launch()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(login)
        fields[1].performTextInput(password)
        compose.onNodeWithText("Se connecter").performClick()
        StartHost.idleUntil { app.getComponent().userRepository.userStateFlow().value is ConnectionState.Connected }
        var destination: Int? = null
        StartHost.idleUntil {
            scenario.onActivity { destination = StartHost.navController(it).currentDestination?.id }
            destination == R.id.homeFragment
        }
        // The referent is synced at sign-in; the support screen reads the stored one.
        StartHost.idleUntil(30_000) { ShadowLog.getLogs().any { it.msg.startsWith("Referent: sync done") } }
        // The menu's support entry.
        fromMenu(scenario, PreOrderActions.MenuItemClick(SettingsItem.Item(SettingsItem.Type.SUPPORT, "Aide", 0, "")))
        // Its entries are shown once its view model has loaded (a spinner turns until then).
        StartHost.idleUntil(30_000) {
            var loaded = false
            scenario.onActivity {
                val host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                loaded = (host.childFragmentManager.fragments.lastOrNull() as? SupportFragment)?.viewModel?.state?.value is SupportContentState.Content
            }
            loaded
        }
        return scenario
    }

    @Test
    fun theReferentEntryCallsTheReferentTheBackendGivesTheAccount() {
        val backend = StartHost.startBackend()
        synchronized(backend.state()) {
            backend.state().accountByLogin("demo@exemple.fr").referent =
                BackendState.Referent("Jeanne Durand", "+33144556677", null, "jeanne.durand@exemple.fr")
        }
        val scenario = signInAndOpenSupport("demo@exemple.fr", "demo1234")
        compose.onNodeWithText("Jeanne Durand").assertExists()
        compose.onNodeWithText("Contacter").performClick()
        StartHost.idle()
        scenario.onActivity {
            val intent = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, intent.action)
            assertEquals("tel:+33144556677", intent.data.toString())
        }
    }

    @Test
    fun anAccountWithoutReferentOffersNoContact() {
        StartHost.startBackend()
        signInAndOpenSupport("demo@exemple.fr", "demo1234")
        assertEquals(0, compose.onAllNodes(hasText("Contacter")).fetchSemanticsNodes().size)
        compose.onNodeWithText("Voir le tutoriel").assertExists()
    }

    /** The FAQ entry opens, in the browser, the FAQ link the resources give. */
    @Test
    fun theFaqEntryOpensTheLinkTheResourcesGive() {
        val backend = StartHost.startBackend()
        val scenario = signInAndOpenSupport("pro@exemple.fr", "pro12345")
        compose.onNodeWithText("Voir la FAQ").performClick()
        StartHost.idle()
        scenario.onActivity {
            val intent = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(backend.state().baseUrl + "faq", intent.dataString)
        }
    }
}
