package app.partner

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.download.DownloadStatus
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

/**
 * From the start: the kiosk initializer asks the content server for its titles; a title
 * downloads into its folder and counts as stored, then is deleted.
 */
@RunWith(RobolectricTestRunner::class)
class KioskRepositoryImplTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun theStartListsTheTitlesAndOneDownloadsThenIsDeleted() = runBlocking {
        StartHost.startBackend()
        val kiosk = app.getComponent().kioskRepository
        val folder = File(app.filesDir, "press/101").apply { mkdirs() }
        ShadowStatFs.registerStats(folder, 2000, 1000, 1000)

        StartHost.idleUntil { runBlocking { kiosk.startTracking().size == 4 } }
        val state = kiosk.markRead(101)
        kiosk.setRadius(101)
        StartHost.idleUntil { state.value == DownloadStatus.Finished }

        assertEquals("title 101: 1.txt", File(folder, "1.txt").readText())
        assertEquals(listOf(101), kiosk.alertFlow().map { it.id })
        assertEquals(1, kiosk.trackingFlow().itemsCount)

        kiosk.dismissAlert(101)
        assertFalse(folder.exists())
        assertTrue(kiosk.alertFlow().isEmpty())
    }
}
