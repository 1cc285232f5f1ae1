package fr.quarevan.app.ui.module.searchaddress

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.Destination
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import fr.quarevan.app.ui.module.home.map.ShadowGoogleApiAvailability

/** ADR-1: the address search from home's order launcher, signed in as the demo account. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class]) // the home map, which opens the search, needs Play services
class SearchAddressTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private val component get() = ApplicationProvider.getApplicationContext<Application>().getComponent()

    private fun destination(scenario: ActivityScenario<NavigationActivity>): Int? {
        var id: Int? = null
        scenario.onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            id = host.navController.currentDestination?.id
        }
        return id
    }

    /** The shown text view whose text is [text], if any. */
    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the card [cardId] of the order launcher, types [query] in the search and picks [place] among its predictions. */
    private fun search(scenario: ActivityScenario<NavigationActivity>, cardId: Int, query: String, place: String) {
        scenario.onActivity { it.findViewById<View>(cardId).performClick() }
        StartHost.idleUntil { destination(scenario) == R.id.searchAddressFragment }
        scenario.onActivity { it.findViewById<EditText>(R.id.search_edit).setText(query) }
        // The search waits for the typing to pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        var prediction: TextView? = null
        StartHost.idleUntil {
            scenario.onActivity { prediction = find(it.findViewById(R.id.result_content), place) }
            prediction != null
        }
        prediction!!.performClick()
        StartHost.idleUntil { destination(scenario) == R.id.homeFragment }
    }

    @Test
    fun aPredictionPickedInTheSearchBecomesTheCartsPickUpOrDropOff() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)

        val bastille = "5 place de la Bastille, 75011 Paris, France"
        search(scenario, R.id.drop_off_address_card, "bastille", bastille)
        StartHost.idleUntil { component.orderRepository.bookingStore().dropOffAddress != null }
        val dropOff = component.orderRepository.bookingStore().dropOffAddress as Destination.OnAddress
        assertEquals(bastille, dropOff.address.label)
        assertEquals(48.853, dropOff.address.coordinates.latitude, 0.01)
    }
}
