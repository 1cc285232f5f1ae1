package com.selnevia.sdk.modules.press.pdf.activities

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import fr.quarevan.app.ui.StartHost
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import sdk.core.AppContainer

/** Titles downloaded in the kiosk open, from the history, in the PDF reader, which streams their pages from the content server and turns them. */
@RunWith(RobolectricTestRunner::class)
class IMPdfActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun twoDownloadedTitlesEachOpenInTheReaderWhichTurnsTheirPages() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        openTheKiosk(compose, 102, 101)
        download(compose, "L'Hebdo du Taxi")
        download(compose, "Le Matin de Paris")
        for ((id, name) in listOf(102 to "L'Hebdo du Taxi", 101 to "Le Matin de Paris")) {
            val reader = read(compose, id, name)
            reader.onActivity {
                assertEquals(name, it.binding.streamingInfo.appBarBinding.subtitle.text.toString())
                assertEquals(4, it.binding.viewPager.adapter!!.count)
            }
            for (page in 1..4) {
                reader.onActivity { it.binding.viewPager.currentItem = page - 1 }
                // Each streamed page is a file of one page, read by the reader's Pdfium.
                StartHost.idleUntil { shownPageCount(reader) == 1 }
                assertTrue(String(File(app.filesDir, "$id/$page.pdf").readBytes()).contains("Titre $id, page $page"))
            }
            // The reader's stats: the reader logs the title's start, and a minute on that it is still shown.
            assertTrue(ShadowLog.getLogsForTag("Stats").any { it.msg == "content $id event 1" })
            ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
            assertTrue(ShadowLog.getLogsForTag("Stats").any { it.msg == "content $id event 2" })
            reader.close()
        }
    }

    /** In landscape a screen after the first shows two pages: they are streamed, merged into one PDF (PDFBox), and only the pair is kept. */
    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheNextScreenShowsTwoPagesMergedIntoOneFile() {
        val reader = openInTheReader(compose)
        reader.onActivity { assertEquals(3, it.binding.viewPager.adapter!!.count) }
        reader.onActivity { it.binding.viewPager.currentItem = 1 }
        val folder = File(ApplicationProvider.getApplicationContext<Application>().filesDir, "102")
        val pair = File(folder, "2-3.pdf")
        StartHost.idleUntil { pair.exists() && !File(folder, "2.pdf").exists() }
        assertFalse(File(folder, "3.pdf").exists())
        // The screen shows the pair, a file of two pages.
        StartHost.idleUntil { shownPageCount(reader) == 2 }
    }

    companion object {
        /** Signs in; the kiosk from the menu downloads "L'Hebdo du Taxi", and its history entry opens the reader. */
        fun openInTheReader(compose: ComposeTestRule): ActivityScenario<IMPdfActivity> {
            openTheKiosk(compose, 102)
            download(compose, "L'Hebdo du Taxi")
            return read(compose, 102, "L'Hebdo du Taxi")
        }

        /** Signs in with room for the [ids] titles and their pages, and opens the kiosk from the menu. */
        private fun openTheKiosk(compose: ComposeTestRule, vararg ids: Int) {
            StartHost.startBackend()
            val app = ApplicationProvider.getApplicationContext<Application>()
            ids.flatMap { listOf("press/$it", "$it") }.forEach { ShadowStatFs.registerStats(File(app.filesDir, it).apply { mkdirs() }, 2000, 1000, 1000) }
            StartHost.signIn(compose)
            shown(compose, "Menu")
            compose.onNodeWithText("Menu").performClick()
            shown(compose, "Mon profil")
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Kiosque", substring = true))
            compose.onNodeWithText("Kiosque", substring = true).performClick()
        }

        /** Taps the title in the kiosk's library, which downloads it. */
        private fun download(compose: ComposeTestRule, name: String) {
            shown(compose, name)
            compose.onNodeWithText(name, substring = true).performClick()
            shown(compose, "$name lu")
        }

        /** Taps the title in the kiosk's history and starts the reader it asks for. */
        private fun read(compose: ComposeTestRule, id: Int, name: String): ActivityScenario<IMPdfActivity> {
            compose.onNodeWithText("Historique").performClick()
            shown(compose, "Supprimer")
            // The press store has the title from the kiosk's opening.
            StartHost.idleUntil { AppContainer.store().state?.content?.contentItems?.any { it.id == id } == true }
            compose.onNodeWithText(name, substring = true).performClick()
            StartHost.idle()
            val intent: Intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals(IMPdfActivity::class.java.name, intent.component!!.className)
            assertEquals(id, intent.getIntExtra("id", -1))
            return ActivityScenario.launch(intent)
        }

        /** The number of pages in the file that the reader's current screen shows. */
        private fun shownPageCount(reader: ActivityScenario<IMPdfActivity>): Int? {
            var count: Int? = null
            reader.onActivity { count = runCatching { it.pagerAdapter?.currentFragment?.binding?.pdfView?.mPdfManager?.pageCount }.getOrNull() }
            return count
        }

        private fun shown(compose: ComposeTestRule, text: String) =
            StartHost.idleUntil { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
