package fr.quarevan.app.ui.module.user.profile

import android.app.Application
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import accountlist.AccountListState
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.User
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import fr.quarevan.app.ui.module.user.list.AccountListFragment
import fr.quarevan.app.ui.module.user.list.AccountUiModelMapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Label an account, from the account list (the account menu's accounts entry). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["fr.quarevan.app.ui.module.user.profile"]) // its own sandbox: the list's screen did not get idle after other tests
class EditAccountLabelTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun accounts() = runBlocking { app.getComponent().userRepository.clearSession() }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The account list has loaded (its spinner, an endless animation, keeps Compose from idling). */
    private fun listLoaded(scenario: ActivityScenario<NavigationActivity>, withLabel: String? = null): Boolean {
        var loaded = false
        scenario.onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val list = host.childFragmentManager.fragments.lastOrNull() as? AccountListFragment
            val state = list?.viewModel?.state?.value
            loaded = state?.state == AccountListState.CONTENT && (withLabel == null || state.accounts.any { account -> account.label == withLabel })
        }
        return loaded
    }

    @Test
    fun aCustomLabelOfTwoTo18CharactersIsStoredAndShownInTheList() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil { shown("Menu") }
        compose.onNodeWithText("Menu").performClick()
        StartHost.idleUntil { shown("Mon profil") }
        // The accounts entry, past the screen's height, is composed once the list scrolls to it.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Paramètres", substring = true))
        compose.onNode(hasText("Paramètres", substring = true)).performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.accountListFragment && listLoaded(scenario) }
        val label = AccountUiModelMapper(app.resources).toUiModel(accounts().single()).label
        StartHost.idleUntil { shown(label) }
        compose.onNodeWithText(label).performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.editAccountLabelFragment && shown("Libellé personnalisé") }

        compose.onNodeWithText("Libellé personnalisé").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("M")
        compose.onNodeWithText("Enregistrer").performClick()
        StartHost.idleUntil { shown("Le libellé doit compter de 2 à 18 caractères") }
        assertEquals(R.id.editAccountLabelFragment, StartHost.destination(scenario))

        // The field keeps 18 characters at most.
        compose.onNode(hasSetTextAction()).performTextReplacement("Maison de vacances en Bretagne")
        compose.onNodeWithText("Enregistrer").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.accountListFragment && listLoaded(scenario, "Maison de vacances") }
        val stored = accounts().single().accountLabel!!
        assertEquals("Maison de vacances", stored.title)
        assertEquals(3, stored.sortOrder)
        StartHost.idleUntil { shown("Maison de vacances") }

        // Opened again, the stored label shows and is saved as it is, without retyping it.
        compose.onNodeWithText("Maison de vacances").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.editAccountLabelFragment && shown("Maison de vacances") }
        compose.onNodeWithText("Enregistrer").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.accountListFragment }
    }

    private fun user(id: String, title: String?) = User(id, null).apply {
        login = "$id@exemple.fr"
        accountLabel = title?.let { fr.quarevan.app.data.model.AccountLabel(id).apply { this.title = it; sortOrder = 3 } }
    }

    @Test
    fun aLabelIsFreeUnlessAnotherAccountHasItAndTheGuestLabelGetsANumberUntilItIs() {
        val home = user("1", "Maison")
        val guest = user("2", "Invité")
        val guest1 = user("3", "Invité 1")
        val state = AccountLabelViewModel.State(users = listOf(home, guest, guest1), targetedUser = home)

        assertTrue(state.isLabelAvailable("Maison"))
        assertFalse(state.isLabelAvailable("Invité"))
        assertTrue(state.isLabelAvailable("Travail"))
        assertEquals("Invité 2", AccountLabelHelper(app.resources).makeUnique(state, "Invité"))
        assertEquals("Travail", AccountLabelHelper(app.resources).makeUnique(state, "Travail"))
    }
}
