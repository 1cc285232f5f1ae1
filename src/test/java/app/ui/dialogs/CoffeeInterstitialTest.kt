package app.ui.dialogs

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.preferences.CoffeePromptStore
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The coffee interstitial over the recap of a premium account, once, closing after 5 s. */
@RunWith(RobolectricTestRunner::class)
class CoffeeInterstitialTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun recap(manager: FragmentManager): DalriTroFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? DalriTroFragment ?: recap(it.childFragmentManager) }

    @Test
    fun aPremiumAccountsRecapShowsTheCoffeeInterstitialWhichClosesAfterFiveSeconds() {
        val backend = StartHost.startBackend()
        // A subscriber at the premium level.
        synchronized(backend.state()) { backend.state().accountByLogin("demo@exemple.fr").defaultServiceLevel = "G7CLUBPREMIUM" }
        val scenario = StartHost.signIn(compose)
        StartHost.pickUpTheSavedHome()
        val component = ApplicationProvider.getApplicationContext<Application>().getComponent()
        compose.onNodeWithText("Maintenant").performClick()
        var dialog: Fragment? = null
        StartHost.idleUntil {
            scenario.onActivity { activity ->
                dialog = recap(activity.supportFragmentManager)?.childFragmentManager?.findFragmentByTag("COFFEE INTERSTITIAL")
            }
            dialog != null && compose.onAllNodes(hasText("Un café vous attend à bord")).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(true, runBlocking { component.generalDataStore.data.first()[CoffeePromptStore.coffeePromptKey] })
        StartHost.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            !dialog!!.isAdded
        }
    }
}
