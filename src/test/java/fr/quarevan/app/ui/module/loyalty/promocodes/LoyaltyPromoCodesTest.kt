package fr.quarevan.app.ui.module.loyalty.promocodes

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendReplacement

/** The promotion codes, opened from the loyalty home's points card. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyPromoCodesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: BackendReplacement

    @Before
    fun start() {
        backend = StartHost.startBackend()
    }

    @After
    fun stop() = StartHost.stop()

    private fun waitForText(text: String) = StartHost.idleUntil {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aCodeIsCopiedAndThePageWhereCodesAreUsedOpens() {
        val scenario = StartHost.signIn(compose)
        // The move home's level pill and the account menu's loyalty entry make.
        waitForText("Argent")
        scenario.onActivity { StartHost.navController(it).navigate(R.id.action_global_loyalty) }
        waitForText("C'est parti")
        compose.onNodeWithText("C'est parti").performClick()
        // The demo account was given a code, so its points card leads to the codes.
        waitForText("Prochain niveau")
        compose.onNodeWithText("Prochain niveau").performClick()
        waitForText("Code FIDELITE5")
        compose.onNodeWithText("Code FIDELITE5").performClick()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("FIDELITE5", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The code's row says it was copied.
        waitForText("Code copié")
        compose.onNodeWithText("Utiliser mes codes").performClick()
        StartHost.idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(backend.baseUrl() + "fidelite/codes", intent.dataString)
        // The back button under the codes leads back to the loyalty home.
        // Through its click action: the "Code copié" snackbar still covers the button.
        compose.onNodeWithText("Retour").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Prochain niveau")
    }
}
