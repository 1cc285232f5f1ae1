package fr.quarevan.app.ui.module.kiosk

import android.app.Application
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import fr.quarevan.app.R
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs

/** The kiosk from the account menu lists the content server's titles; one downloads, then is deleted from the history. */
@RunWith(RobolectricTestRunner::class)
class KioskTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun idleUntilShown(text: String) =
        StartHost.idleUntil { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theMenuOpensTheKioskWhereATitleDownloadsAndIsDeleted() {
        StartHost.startBackend()
        val folder = File(ApplicationProvider.getApplicationContext<Application>().filesDir, "press/102").apply { mkdirs() }
        ShadowStatFs.registerStats(folder, 2000, 1000, 1000)
        val scenario = StartHost.signIn(compose)
        idleUntilShown("Menu")
        compose.onNodeWithText("Menu").performClick()
        idleUntilShown("Mon profil")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Kiosque", substring = true))
        compose.onNodeWithText("Kiosque", substring = true).performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.kioskFragment }

        idleUntilShown("L'Hebdo du Taxi")
        compose.onNodeWithText("L'Hebdo du Taxi", substring = true).performClick()
        idleUntilShown("L'Hebdo du Taxi lu")
        assertTrue(File(folder, "1.txt").exists())
        scenario.onActivity { StartHost.screenshot(it, "kiosk") }

        compose.onNodeWithText("Historique").performClick()
        // The page selected is tracked.
        StartHost.idleUntil { ShadowLog.getLogs().any { it.msg == "Tracking event page_selected" } }
        idleUntilShown("Supprimer")
        compose.onNodeWithText("Supprimer").performClick()
        StartHost.idleUntil { compose.onAllNodesWithText("Supprimer").fetchSemanticsNodes().isEmpty() }
        assertFalse(folder.exists())
        assertEquals(R.id.kioskFragment, StartHost.destination(scenario))
    }
}
