package fr.quarevan.app.ui.module.searchaddress

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import app.model.Cart
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.Destination
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import androidx.navigation.fragment.NavHostFragment
import fr.quarevan.app.ui.module.home.HomeFragment
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import fr.quarevan.app.ui.module.home.map.ShadowGoogleApiAvailability
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The address search from home's order launcher, signed in as the demo account. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class]) // the home map, which opens the search, needs Play services
class SearchAddressTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private val component get() = ApplicationProvider.getApplicationContext<Application>().getComponent()

    /** Taps the card [cardId] of the order launcher, types [query] in the search and picks [place] among its predictions. */
    private fun search(scenario: ActivityScenario<NavigationActivity>, cardId: Int, query: String, place: String) {
        scenario.onActivity { it.findViewById<View>(cardId).performClick() }
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.searchAddressFragment }
        scenario.onActivity { it.findViewById<EditText>(R.id.search_edit).setText(query) }
        // The search waits for the typing to pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        var prediction: TextView? = null
        StartHost.idleUntil {
            scenario.onActivity { prediction = StartHost.find(it.findViewById(R.id.result_content), place) }
            prediction != null
        }
        // Once both addresses stand, home's map replays the route's animation forever (RouteAnimator), and
        // Robolectric moves its clock on at each frame, so the looper would never be idle: from the pick
        // on, frames run only when the clock is moved on by hand.
        ShadowChoreographer.setPaused(true)
        prediction!!.performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.homeFragment }
    }

    /** A pick-up picked in the search before "Maintenant" is the cart's, and "Maintenant" prices the ride from it. */
    @Test
    fun aPickUpPickedBeforeNowIsPricedFromIt() {
        ShadowChoreographer.setPaused(false) // as another test of this class may have left it
        val backend = StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        scenario.onActivity { it.findViewById<View>(R.id.pick_up_address_card).performClick() }
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.searchAddressFragment }
        scenario.onActivity { it.findViewById<EditText>(R.id.search_edit).setText("champs") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        var prediction: TextView? = null
        StartHost.idleUntil {
            scenario.onActivity { prediction = StartHost.find(it.findViewById(R.id.result_content), "101 avenue des Champs") }
            prediction != null
        }
        prediction!!.performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.homeFragment }
        StartHost.idleUntil { (component.orderRepository.bookingStore().pickUpAddress as? Destination.OnAddress)?.address?.label?.startsWith("101 avenue des Champs") == true }
        fun quotes() = synchronized(backend.state()) { backend.state().quotes.values.toList() }
        val before = quotes().size
        compose.onAllNodesWithText("Maintenant").onLast().performClick()
        StartHost.idleUntil { quotes().size > before && component.orderRepository.bookingStore().fare is Cart.Fare.ResolvedFare }
        assertEquals(48.8718, quotes().last().originLat, 0.001)
    }

    @Test
    fun aPredictionPickedInTheSearchBecomesTheCartsDropOff() {
        val scenario = StartHost.signInWithAPricedRide(compose)
        val bastille = "5 place de la Bastille, 75011 Paris, France"
        search(scenario, R.id.drop_off_address_card, "bastille", bastille)
        StartHost.idleUntil { component.orderRepository.bookingStore().dropOffAddress != null }
        val dropOff = component.orderRepository.bookingStore().dropOffAddress as Destination.OnAddress
        assertEquals(bastille, dropOff.address.label)
        assertEquals(48.853, dropOff.address.coordinates.latitude, 0.01)
    }

    /**
     * An airport from the search's airports tab as the pick-up; home asks for its
     * meeting point, and the one picked, with the flight number typed, comes back to home, which
     * (the brand offers a waiting option for an immediate airport pick-up) keeps that pick-up
     * until a waiting option is chosen.
     */
    @Test
    fun anAirportPickedAsPickUpComesBackWithItsMeetingPoint() {
        val scenario = StartHost.signInWithAPricedRide(compose)
        StartHost.pickOrlyWithItsMeetingPoint(scenario, compose)
        var parked: Destination.OnPoi? = null
        StartHost.idleUntil {
            scenario.onActivity { activity ->
                val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val home = navHost.childFragmentManager.fragments.first { it is HomeFragment }
                val map = home.childFragmentManager.findFragmentById(R.id.home_map_container) as HomeMapFragment
                parked = map.viewModel.homeMapState.pendingPickUpAddressUpdateWaitingForWaitingOption as? Destination.OnPoi
            }
            parked != null
        }
        assertEquals("place-orly-4", parked!!.poi.id)
        assertEquals("MP-ORY-4-A", parked!!.meetingPoint!!.id)
        assertEquals(Destination.OnPoi.TransportInformation.Flight("AF1234", null), parked!!.transportInformation)
    }
}
