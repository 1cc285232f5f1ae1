package vehicleoptions

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.cart.CartUseCase
import app.model.AddressDetails
import app.model.AddressOrigin
import app.model.Coordinates
import app.model.Destination
import app.model.UserAddress
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The vehicle option sheet, from the order recap reached from home, signed in as the demo account. */
@RunWith(RobolectricTestRunner::class)
class VehicleOptionsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private val component get() = ApplicationProvider.getApplicationContext<Application>().getComponent()

    private fun place(id: String, lat: Double, lng: Double, label: String) = Destination.OnUserAddress(
        UserAddress(id, AddressDetails(Coordinates(lat, lng), label = label), UserAddress.UserAddressType.PERSONAL, id, label, null, null),
    )

    @Test
    fun anOptionChosenOnTheSheetIsPricedAgainAndBooked() {
        val backend = StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        runBlocking {
            component.cartUseCase(
                CartUseCase.Requests(
                    listOf(
                        CartUseCase.Request.UpdatePickUpAddressRequest(place("UA-1", 48.8556, 2.3580, "Maison"), AddressOrigin.UserSelection),
                        CartUseCase.Request.UpdateDropOffAddressRequest(place("place-gare-de-lyon", 48.8443, 2.3744, "Gare de Lyon"), AddressOrigin.UserSelection),
                    ),
                ),
            )
        }
        StartHost.idle()
        compose.onNodeWithText("Maintenant").performClick()
        StartHost.idleUntil {
            var priced = false
            scenario.onActivity { priced = (it.findViewById<RecyclerView?>(R.id.recycler)?.childCount ?: 0) > 0 }
            priced
        }
        scenario.onActivity { (it.findViewById<android.view.ViewGroup>(R.id.recap_actions).getChildAt(0) as TextView).apply { assertEquals("Options", text.toString()) }.performClick() }
        StartHost.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<LinearLayout>(R.id.vehicle_options_list)?.childCount ?: 0 > 0 }

        // The replacement's options, as the catalogue gives them; the action shows once one is picked.
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<LinearLayout>(R.id.vehicle_options_list)
        val rows = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.vehicle_options_action).visibility)
        rows.single { it.text == "Un animal de compagnie voyage avec vous" }.performClick()
        StartHost.idle()
        val action = dialog.findViewById<TextView>(R.id.vehicle_options_action)
        assertEquals("Animal accepté", action.text.toString())
        action.performClick()

        // The recap prices the ride again with the option, and the order books that quote.
        StartHost.idleUntil {
            val cart = component.orderRepository.bookingStore()
            val token = (cart.fare as? app.model.Cart.Fare.ResolvedFare)?.preOrderInfo?.token
            cart.campaignRule?.id == "ANIMAL" &&
                synchronized(backend.state()) { backend.state().quotes.values.any { it.token == token && "ANIMAL" in it.options } }
        }
        // The recap's options button now names the option chosen.
        StartHost.idleUntil {
            var label = ""
            scenario.onActivity { label = (it.findViewById<android.view.ViewGroup>(R.id.recap_actions).getChildAt(0) as TextView).text.toString() }
            label == "Animal accepté"
        }
        scenario.onActivity { it.findViewById<View>(R.id.submit_button).performClick() }
        StartHost.idleUntil { synchronized(backend.state()) { backend.state().bookings.isNotEmpty() } }
        assertEquals(listOf("ANIMAL"), synchronized(backend.state()) { backend.state().bookings.values.single().quote.options })
    }
}
