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

/** ACC-6: the rules a custom account label rests on. */
@RunWith(RobolectricTestRunner::class)
class EditAccountLabelTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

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
