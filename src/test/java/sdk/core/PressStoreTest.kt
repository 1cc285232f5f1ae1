package sdk.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics2.IdItems
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** KSK-7: the press store started with the app loads a category through its middleware; a title acquired there stays in the download list once the server's titles are cleared, and is read back by the next start. */
@RunWith(RobolectricTestRunner::class)
class PressStoreTest {

    @After
    fun stop() = StartHost.stop()

    @Test
    fun aCategoryLoadsFromTheContentServerAndAnAcquiredTitleOutlivesTheStore() {
        StartHost.startBackend()
        StartHost.launch()
        StartHost.idleUntil { runCatching { AppContainer.store() }.isSuccess }
        val store = AppContainer.store()

        store.dispatch(IdItems.CategoryItem("quotidiens"))
        StartHost.idleUntil { store.state?.content?.contentItems?.size == 2 }
        assertEquals(listOf(101, 103), store.state!!.content!!.contentItems.map { it.id })

        store.dispatch(IdItems.CountItem(103))
        assertEquals(listOf(103), store.state!!.content!!.acquiredItems.map { it.id })
        val titles = ApplicationProvider.getApplicationContext<Application>().getComponent().downloadRepository
        StartHost.idleUntil { runBlocking { titles.fetchPage().size == 4 } }
        titles.clear()
        assertEquals(listOf(103), runBlocking { titles.fetchAll() }.map { it.id })

        AppContainer.init(ApplicationProvider.getApplicationContext<Application>(), AppContainer.configuration)
        val restarted = AppContainer.store().state!!.content!!
        assertEquals(listOf(103 to true), restarted.acquiredItems.map { it.id to it.selected })
    }
}
