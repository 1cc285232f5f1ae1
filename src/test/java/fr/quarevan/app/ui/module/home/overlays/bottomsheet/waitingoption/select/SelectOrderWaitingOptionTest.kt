package fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.Destination
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import fr.quarevan.app.ui.module.home.map.ShadowGoogleApiAvailability
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import fr.quarevan.app.ui.module.home.HomeFragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import app.ui.context.getComponent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The waiting option of an immediate airport pick-up, chosen in its picker opened by home's map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class SelectOrderWaitingOptionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun theOptionPickedForAnAirportPickUpGoesBackToHomesMap() {
        val scenario = StartHost.signInWithAPricedRide(compose)
        // Orly, from the search's airports tab, as the pick-up, then its meeting point.
        StartHost.pickOrlyWithItsMeetingPoint(scenario, compose)
        // The picker opens with the account's two options, while home's map keeps the pick-up parked.
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.selectOrderWaitingOptionDialog }
        var map: HomeMapFragment? = null
        scenario.onActivity { activity ->
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val home = navHost.childFragmentManager.fragments.first { it is HomeFragment }
            map = home.childFragmentManager.findFragmentById(R.id.home_map_container) as HomeMapFragment
        }
        fun parked() = map!!.viewModel.homeMapState.pendingPickUpAddressUpdateWaitingForWaitingOption as Destination.OnPoi?
        assertEquals("place-orly-4", parked()?.poi?.id)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Attente à l'aéroport")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Attente 10 minutes").assertExists()
        compose.onNodeWithText("Attente 30 minutes").performClick()
        compose.onNode(hasText("Valider") and hasClickAction()).performClick()
        // The option chosen comes back to home's map, which lets the parked pick-up go on with it.
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.homeFragment && parked() == null }
        // The airport, with its meeting point and the option, is the cart's pick-up, quoted from Orly.
        val backend = stubs.backend.BackendReplacement.current()
        val cart = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().getComponent().orderRepository
        StartHost.idleUntil { (cart.bookingStore().pickUpAddress as? Destination.OnPoi)?.poi?.id == "place-orly-4" }
        assertNotNull((cart.bookingStore().pickUpAddress as Destination.OnPoi).meetingPoint)
        assertNotNull(cart.bookingStore().waitingOption)
        fun fromOrly(lat: Double) = kotlin.math.abs(lat - 48.7262) < 0.001
        StartHost.idleUntil { synchronized(backend.state()) { backend.state().quotes.values.any { fromOrly(it.originLat) } } }
        // Ordered from the recap: the booking is the airport's.
        StartHost.idleUntil { cart.bookingStore().fare is app.model.Cart.Fare.ResolvedFare }
        scenario.onActivity { it.findViewById<android.view.View>(R.id.submit_button)!!.performClick() }
        StartHost.idleUntil { synchronized(backend.state()) { backend.state().bookings.values.any { fromOrly(it.quote.originLat) } } }
        // With the flight typed at the meeting point.
        assertEquals("AF1234", synchronized(backend.state()) { backend.state().bookings.values.single().transportNumber })
    }
}
