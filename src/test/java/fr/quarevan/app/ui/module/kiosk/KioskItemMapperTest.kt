package fr.quarevan.app.ui.module.kiosk

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.download.Category
import app.download.DownloadStatus
import app.download.PressTitle
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uimodel.ItemStatus

/** The kiosk's card for a title: what its download status draws over the cover, and its text. */
@RunWith(RobolectricTestRunner::class)
class KioskItemMapperTest {
    private val mapper = KioskItemMapper(ApplicationProvider.getApplicationContext<Context>().resources)

    private fun title(status: DownloadStatus, acquired: Boolean = false) =
        PressTitle(3, "Le Matin", Category("Presse", 1), Date(0), 1, null, acquired, status)

    @Test
    fun theDownloadStatusChoosesTheOverlayAndText() {
        val read = mapper.toUiModel(title(DownloadStatus.Finished, acquired = true))
        assertEquals(ItemStatus.LoadingStatus, read.status)
        assertEquals("Le Matin lu", read.label)
        assertEquals("", read.image)

        val running = mapper.toUiModel(title(DownloadStatus.Downloading(40)))
        assertEquals(ItemStatus.ProgressStatus(40), running.status)
        assertEquals("Le Matin en cours", running.label)
        // An unknown progress and a waiting download show the warning.
        assertEquals(ItemStatus.WarningStatus, mapper.toUiModel(title(DownloadStatus.Downloading(-1))).status)
        assertEquals(ItemStatus.WarningStatus, mapper.toUiModel(title(DownloadStatus.Paused)).status)

        val idle = mapper.toUiModel(title(DownloadStatus.Failed))
        assertEquals(ItemStatus.IdleStatus, idle.status)
        assertEquals("Le Matin", idle.label)
    }
}
