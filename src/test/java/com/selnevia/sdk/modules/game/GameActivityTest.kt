package com.selnevia.sdk.modules.game

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import fr.quarevan.app.ui.StartHost
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import sdk.core.AppContainer

/** A game title downloaded in the kiosk opens, from the history, in the game screen, which keeps it open. */
@RunWith(RobolectricTestRunner::class)
class GameActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun shown(text: String) =
        StartHost.idleUntil { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aGameFromTheKioskHistoryOpensInTheGameScreen() {
        StartHost.startBackend()
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowStatFs.registerStats(File(app.filesDir, "press/104").apply { mkdirs() }, 2000, 1000, 1000)
        StartHost.signIn(compose)
        shown("Menu")
        compose.onNodeWithText("Menu").performClick()
        shown("Mon profil")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Kiosque", substring = true))
        compose.onNodeWithText("Kiosque", substring = true).performClick()
        shown("Mots fléchés du Taxi")
        compose.onNodeWithText("Mots fléchés du Taxi", substring = true).performClick()
        shown("Mots fléchés du Taxi lu")
        compose.onNodeWithText("Historique").performClick()
        shown("Supprimer")
        // The press store has the game from the kiosk's opening.
        StartHost.idleUntil { AppContainer.store().state?.content?.contentItems?.any { it.id == 104 } == true }
        compose.onNodeWithText("Mots fléchés du Taxi", substring = true).performClick()
        StartHost.idle()
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(GameActivity::class.java.name, intent.component!!.className)
        ActivityScenario.launch<GameActivity>(intent).onActivity {
            assertEquals(104, it.game!!.id)
            assertFalse(it.isFinishing)
        }
    }
}
