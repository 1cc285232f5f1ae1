package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import android.app.Application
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
import android.widget.TextView
import fr.quarevan.app.R
import android.content.DialogInterface
import java.time.LocalDate
import java.time.ZoneId
import org.robolectric.shadows.ShadowDialog
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendReplacement

/** The order launcher sheet on home, signed in as the demo account. */
@RunWith(RobolectricTestRunner::class)
class DalroRaTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private val component get() = ApplicationProvider.getApplicationContext<Application>().getComponent()

    /** The demo account's saved home address, as the address search hands it to the cart. */
    private fun savedHome() = Destination.OnUserAddress(
        UserAddress(
            "UA-1", AddressDetails(Coordinates(48.8556, 2.3580), label = "Maison"),
            UserAddress.UserAddressType.PERSONAL, "UA-1", "Maison", null, "home",
        ),
    )

    @Test
    fun nowWithAPickUpSetPreOrdersARideNowForItsDefaultVehicle() {
        val backend: BackendReplacement = StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        runBlocking {
            component.cartUseCase(
                CartUseCase.Requests(listOf(CartUseCase.Request.UpdatePickUpAddressRequest(savedHome(), AddressOrigin.UserSelection))),
            )
        }
        StartHost.idle()
        scenario.onActivity { assertEquals("Maison", it.findViewById<TextView>(R.id.pick_up_address).text.toString()) }

        compose.onNodeWithText("Maintenant").performClick()
        StartHost.idleUntil { component.orderRepository.bookingStore().fare is Cart.Fare.ResolvedFare }

        val cart = component.orderRepository.bookingStore()
        assertEquals(Cart.PaymentTerms.ImmediateTerms, cart.paymentTerms)
        val quote = synchronized(backend.state()) { backend.state().quotes.values.single() }
        // The pre-order went out for the saved address, with no date, for the account's default level.
        assertEquals(48.8556, quote.originLat, 0.001)
        assertTrue(quote.pickupTime == null)
        assertEquals("STD", quote.serviceLevel)
        assertEquals(quote.token, (cart.fare as Cart.Fare.ResolvedFare).preOrderInfo.token)
    }

    @Test
    fun laterAsksForADateThenPreOrdersTheRideForIt() {
        val backend: BackendReplacement = StartHost.startBackend()
        StartHost.signIn(compose)
        runBlocking {
            component.cartUseCase(
                CartUseCase.Requests(listOf(CartUseCase.Request.UpdatePickUpAddressRequest(savedHome(), AddressOrigin.UserSelection))),
            )
        }
        StartHost.idle()

        compose.onNodeWithText("Plus tard").performClick()
        compose.waitForIdle()
        val day = LocalDate.now().plusDays(2)
        StartHost.pickDate(compose, day, 9, 30)
        StartHost.idleUntil { component.orderRepository.bookingStore().fare is Cart.Fare.ResolvedFare }

        val wanted = day.atTime(9, 30).atZone(ZoneId.systemDefault())
        val terms = component.orderRepository.bookingStore().paymentTerms as Cart.PaymentTerms.DeferredTerms
        assertEquals(wanted.toInstant(), terms.dateTime.toInstant())
        val quote = synchronized(backend.state()) { backend.state().quotes.values.single() }
        assertEquals(wanted.toInstant(), quote.pickupTime.toInstant())
    }

    @Test
    fun theCardIconsClearTheDropOffAndOpenThePlainPickUpAsANewFavourite() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        val gare = Destination.OnAddress(AddressDetails(Coordinates(48.8443, 2.3744), label = "Gare de Lyon, Paris"))
        runBlocking {
            component.cartUseCase(
                CartUseCase.Requests(listOf(
                    CartUseCase.Request.UpdatePickUpAddressRequest(gare, AddressOrigin.UserSelection),
                    CartUseCase.Request.UpdateDropOffAddressRequest(savedHome(), AddressOrigin.UserSelection),
                )),
            )
        }
        StartHost.idle()
        scenario.onActivity { assertEquals("Maison", it.findViewById<TextView>(R.id.drop_off_address).text.toString()) }

        scenario.onActivity { it.findViewById<android.view.View>(R.id.drop_off_address_action).performClick() }
        StartHost.idleUntil { component.orderRepository.bookingStore().dropOff == null }
        scenario.onActivity { assertTrue(it.findViewById<TextView>(R.id.drop_off_address).text.toString() != "Maison") }

        // The plain pick-up opens the saved-address form, its address filled in.
        scenario.onActivity { it.findViewById<android.view.View>(R.id.pick_up_address_action).performClick() }
        StartHost.idleUntil { compose.onAllNodes(hasText("Nouvelle adresse")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Gare de Lyon, Paris")).assertExists()
    }

    @Test
    fun nowWithARideNowUnderWayAsksFirstThenOrdersOnceConfirmed() {
        val backend: BackendReplacement = StartHost.startBackend()
        synchronized(backend.state()) {
            val state = backend.state()
            state.bookings["B1"] = stubs.backend.BackendState.Booking().apply {
                id = "B1"; reference = "RB1"; tpkId = "TB1"; tokenCourse = "course-B1"; accountId = "100001"
                quote = stubs.backend.BackendState.Quote().apply {
                    accountId = "100001"; serviceLevel = "STD"; vType = "*2"; rideMinutes = 15; price = 20.0
                    originLat = 48.8443; originLon = 2.3744
                }
                passengerName = "Camille Martin"; createdAt = java.time.Instant.now().minusSeconds(60); taxi = state.taxi("1042")
                taxiStartLat = 48.8700; taxiStartLon = 2.3522
            }
        }
        val scenario = StartHost.signIn(compose)
        runBlocking {
            component.cartUseCase(
                CartUseCase.Requests(listOf(CartUseCase.Request.UpdatePickUpAddressRequest(savedHome(), AddressOrigin.UserSelection))),
            )
        }
        StartHost.idle()
        // The ride under way opens on its tracking; the user goes back to home to order another.
        StartHost.idleUntil { StartHost.destination(scenario) != R.id.homeFragment }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.homeFragment }
        // After the way back the launcher shows twice in the compose tree: the last one is tapped.
        compose.onAllNodesWithText("Maintenant").onLast().performClick()
        // The loading dialog shows while the bookings are read; the question comes after it.
        fun question() = (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)
            ?.takeIf { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "Voulez-vous continuer ?" }
        StartHost.idleUntil { question() != null }
        val confirm = question()!!
        assertTrue(synchronized(backend.state()) { backend.state().quotes.isEmpty() })

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartHost.idleUntil { component.orderRepository.bookingStore().fare is Cart.Fare.ResolvedFare }
        assertEquals(1, synchronized(backend.state()) { backend.state().quotes.size })
    }
}
