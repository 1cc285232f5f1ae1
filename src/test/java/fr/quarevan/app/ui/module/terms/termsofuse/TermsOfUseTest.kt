package fr.quarevan.app.ui.module.terms.termsofuse

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.core.app.ActivityScenario
import app.account2.PreOrderActions
import app.model.ConnectionState
import app.provider2.EmptyNavigationResult
import fr.quarevan.app.ui.NavigationActivity
import app.model.User
import app.model.Version
import app.provider.AcceptTermsUseCase
import app.provider.TermsAcceptanceCheckUseCase
import app.ui.context.getComponent
import brand.AppBrand
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The terms of use, fetched from the backend replacement (GET terms). */
@RunWith(RobolectricTestRunner::class)
class TermsOfUseTest {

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

    private fun userState() = app.getComponent().userRepository.userStateFlow().value

    @Test
    fun signedInTheMenusTermsLinkShowsTheTermsTheBackendPublishes() {
        StartHost.startBackend().state().termsVersion = "1.2.0"
        val scenario = StartHost.launch()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("demo@exemple.fr")
        fields[1].performTextInput("demo1234")
        compose.onNodeWithText("Se connecter").performClick()
        StartHost.idleUntil { userState() is ConnectionState.Connected }
        var destination: Int? = null
        StartHost.idleUntil {
            scenario.onActivity { destination = StartHost.navController(it).currentDestination?.id }
            destination == R.id.homeFragment
        }
        // The menu's terms link.
        fromMenu(scenario, PreOrderActions.Help)
        StartHost.idleUntil { compose.onAllNodes(androidx.compose.ui.test.hasText("Version 1.2.0")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Version 1.2.0 des conditions.", substring = true).assertExists()
        scenario.onActivity { assertEquals(R.id.termsOfUseFragment, StartHost.navController(it).currentDestination?.id) }
        compose.onNodeWithText("Retour").performClick()
        StartHost.idle()
        scenario.onActivity { assertEquals(R.id.homeFragment, StartHost.navController(it).currentDestination?.id) }
    }

    @Test
    fun aNewerVersionMustBeAcceptedOnceExceptForTheSubscriberBrand() = runBlocking {
        val backend = StartHost.startBackend()
        val graph = app.getComponent()
        val demo = graph.userRepository.validateUser(User("", null).apply { login = "demo@exemple.fr"; password = "demo1234" }).user
        graph.userRepository.registerUser(demo)
        backend.state().termsVersion = "2.1.0"
        val gp = TermsAcceptanceCheckUseCase(graph.logger, AppBrand.GP, graph.termsRepository, graph.userRepository)

        val before = gp(Unit).getOrNull()!!
        assertTrue(before.shouldAcceptTerms)
        assertEquals(Version(2, 1, 0), before.requiredTermsOfUse)
        // The build's own brand (the subscriber one) never asks, whatever the versions.
        assertFalse(graph.termsAcceptanceCheckUseCase(Unit).getOrNull()!!.shouldAcceptTerms)

        AcceptTermsUseCase(graph.logger, graph.userRepository)(AcceptTermsUseCase.Request(before.requiredTermsOfUse))
        assertFalse(gp(Unit).getOrNull()!!.shouldAcceptTerms)
        // A later version asks again.
        backend.state().termsVersion = "2.2.0"
        assertTrue(gp(Unit).getOrNull()!!.shouldAcceptTerms)
    }
}
