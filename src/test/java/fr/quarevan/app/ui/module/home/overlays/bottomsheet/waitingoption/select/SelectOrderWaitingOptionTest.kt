package fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.cart.CartUseCase
import app.model.AddressDetails
import app.model.AddressOrigin
import app.model.Cart
import app.model.Coordinates
import app.model.Destination
import app.model.UserAddress
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import fr.quarevan.app.ui.module.home.map.ShadowGoogleApiAvailability
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import fr.quarevan.app.ui.module.home.HomeFragment
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ORD-11: the waiting option of an immediate airport pick-up, chosen in its picker opened by home's map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class SelectOrderWaitingOptionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private val component get() = ApplicationProvider.getApplicationContext<Application>().getComponent()

    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.startsWith(text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theOptionPickedForAnAirportPickUpGoesBackToHomesMap() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        val home = UserAddress(
            "UA-1", AddressDetails(Coordinates(48.8556, 2.3580), label = "Maison"),
            UserAddress.UserAddressType.PERSONAL, "UA-1", "Maison", null, "home",
        )
        runBlocking {
            component.cartUseCase(
                CartUseCase.Requests(listOf(CartUseCase.Request.UpdatePickUpAddressRequest(Destination.OnUserAddress(home), AddressOrigin.UserSelection))),
            )
        }
        StartHost.idle()
        compose.onNodeWithText("Maintenant").performClick()
        StartHost.idleUntil { component.orderRepository.bookingStore().fare is Cart.Fare.ResolvedFare }
        // Orly, from the search's airports tab, as the pick-up, then its meeting point.
        scenario.onActivity { it.findViewById<View>(R.id.pick_up_address_card).performClick() }
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.searchAddressFragment }
        var tab: TextView? = null
        StartHost.idleUntil {
            scenario.onActivity { tab = find(it.findViewById(R.id.search_address_tab_layout_view), "Aéroports") }
            tab != null
        }
        tab!!.performClick()
        var airport: TextView? = null
        StartHost.idleUntil {
            scenario.onActivity { airport = find(it.findViewById(R.id.result_content), "Aéroport d'Orly") }
            airport != null
        }
        airport!!.performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.homeFragment }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("sortie A", substring = true, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("sortie A", substring = true, ignoreCase = true).performClick()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("AF1234")
        compose.onNode(hasText("Valider") and hasClickAction()).performClick()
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
    }
}
