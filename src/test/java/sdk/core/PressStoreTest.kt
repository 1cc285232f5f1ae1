package sdk.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics2.IdItems
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The press store started with the app loads, when the kiosk opens, each category on offer through its middleware; a title acquired there (no file of the app sends the acquisition: the test does) stays in the download list once the server's titles are cleared, and is read back by the next start. */
@RunWith(RobolectricTestRunner::class)
class PressStoreTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun shown(text: String) =
        StartHost.idleUntil { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theKioskLoadsItsCategoriesFromTheContentServerAndAnAcquiredTitleOutlivesTheStore() {
        StartHost.startBackend()
        StartHost.signIn(compose)
        shown("Menu")
        compose.onNodeWithText("Menu").performClick()
        shown("Mon profil")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Kiosque", substring = true))
        compose.onNodeWithText("Kiosque", substring = true).performClick()
        val store = AppContainer.store()
        StartHost.idleUntil { store.state?.content?.contentItems?.size == 4 }
        assertEquals(listOf(101, 102, 103, 104), store.state!!.content!!.contentItems.map { it.id }.sorted())

        store.dispatch(IdItems.CountItem(103))
        assertEquals(listOf(103), store.state!!.content!!.acquiredItems.map { it.id })
        val titles = ApplicationProvider.getApplicationContext<Application>().getComponent().downloadRepository
        titles.clear()
        assertEquals(listOf(103), runBlocking { titles.fetchAll() }.map { it.id })

        AppContainer.init(ApplicationProvider.getApplicationContext<Application>(), AppContainer.configuration)
        val restarted = AppContainer.store().state!!.content!!
        assertEquals(listOf(103 to true), restarted.acquiredItems.map { it.id to it.selected })
    }
}
