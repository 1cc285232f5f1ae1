package com.selnevia.sdk.modules.press.pdf.activities

import android.app.Application
import android.content.Intent
import android.view.View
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
import app.analytics2.IdItems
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
import org.apache.pdfbox.pdmodel.PDDocument
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import sdk.core.AppContainer

/** KSK-3: a title downloaded in the kiosk opens, from the history, in the PDF reader, which streams its first page from the content server. */
@RunWith(RobolectricTestRunner::class)
class IMPdfActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun aDownloadedTitleOpensInTheReaderWithItsFirstPage() {
        val reader = openInTheReader(compose)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val page = File(app.filesDir, "102/1.pdf")
        StartHost.idleUntil { page.exists() }
        assertTrue(String(page.readBytes()).contains("Titre 102, page 1"))
        reader.onActivity { activity ->
            assertEquals(View.VISIBLE, activity.binding.viewPager.visibility)
            assertEquals("L'Hebdo du Taxi", activity.binding.streamingInfo.appBarBinding.subtitle.text.toString())
            assertEquals(4, activity.binding.viewPager.adapter!!.count)
        }
        // KSK-7's stats: the reader logs the title's start, and a minute on that it is still shown.
        assertTrue(ShadowLog.getLogsForTag("Stats").any { it.msg == "content 102 event 1" })
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertTrue(ShadowLog.getLogsForTag("Stats").any { it.msg == "content 102 event 2" })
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
        PDDocument.load(pair).use { assertEquals(2, it.numberOfPages) }
        assertFalse(File(folder, "3.pdf").exists())
    }

    companion object {
        /**
         * Signs in; the press store loads the magazines (as its category screen would: no code of the
         * app opens one); the kiosk from the menu downloads "L'Hebdo du Taxi", and its history entry
         * asks for the reader, which is then started.
         */
        fun openInTheReader(compose: ComposeTestRule): ActivityScenario<IMPdfActivity> {
            StartHost.startBackend()
            val app = ApplicationProvider.getApplicationContext<Application>()
            listOf("press/102", "102").forEach { ShadowStatFs.registerStats(File(app.filesDir, it).apply { mkdirs() }, 2000, 1000, 1000) }
            StartHost.signIn(compose)
            AppContainer.store().dispatch(IdItems.CategoryItem("magazines"))
            StartHost.idleUntil { AppContainer.store().state?.content?.contentItems?.any { it.id == 102 } == true }
            shown(compose, "Menu")
            compose.onNodeWithText("Menu").performClick()
            shown(compose, "Mon profil")
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Kiosque", substring = true))
            compose.onNodeWithText("Kiosque", substring = true).performClick()
            shown(compose, "L'Hebdo du Taxi")
            compose.onNodeWithText("L'Hebdo du Taxi", substring = true).performClick()
            shown(compose, "L'Hebdo du Taxi lu")
            compose.onNodeWithText("Historique").performClick()
            shown(compose, "Supprimer")
            compose.onNodeWithText("L'Hebdo du Taxi", substring = true).performClick()
            StartHost.idle()
            val intent: Intent = shadowOf(app).nextStartedActivity
            assertEquals(IMPdfActivity::class.java.name, intent.component!!.className)
            assertEquals(102, intent.getIntExtra("id", -1))
            return ActivityScenario.launch(intent)
        }

        private fun shown(compose: ComposeTestRule, text: String) =
            StartHost.idleUntil { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
