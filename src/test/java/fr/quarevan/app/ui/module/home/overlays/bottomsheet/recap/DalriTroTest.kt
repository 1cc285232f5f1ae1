package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import android.app.Application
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendReplacement
import java.util.Locale
import androidx.test.core.app.ActivityScenario
import fr.quarevan.app.ui.NavigationActivity
import java.time.LocalDate

/** The order recap sheet, reached from home's order launcher, signed in as the demo account. */
@RunWith(RobolectricTestRunner::class)
class DalriTroTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private val component get() = ApplicationProvider.getApplicationContext<Application>().getComponent()

    /** The saved home to the Gare de Lyon in the cart, as the address search hands them over. */
    private fun homeToTheStation() {
        val home = Destination.OnUserAddress(
            UserAddress(
                "UA-1", AddressDetails(Coordinates(48.8556, 2.3580), label = "Maison"),
                UserAddress.UserAddressType.PERSONAL, "UA-1", "Maison", null, "home",
            ),
        )
        // A drop-off too: the replacement prices only a ride with a destination.
        val office = Destination.OnUserAddress(
            UserAddress(
                "place-gare-de-lyon", AddressDetails(Coordinates(48.8443, 2.3744), label = "Gare de Lyon"),
                UserAddress.UserAddressType.PERSONAL, "place-gare-de-lyon", "Gare de Lyon", null, null,
            ),
        )
        runBlocking {
            component.cartUseCase(
                CartUseCase.Requests(
                    listOf(
                        CartUseCase.Request.UpdatePickUpAddressRequest(home, AddressOrigin.UserSelection),
                        CartUseCase.Request.UpdateDropOffAddressRequest(office, AddressOrigin.UserSelection),
                    ),
                ),
            )
        }
        StartHost.idle()
    }

    /** The texts of the recap's vehicle row, once it shows. */
    private fun rowTexts(scenario: ActivityScenario<NavigationActivity>): List<String> {
        var rowTexts = emptyList<String>()
        StartHost.idleUntil {
            scenario.onActivity { activity ->
                val recycler = activity.findViewById<RecyclerView?>(R.id.recycler)
                val row = recycler?.getChildAt(0) as? android.view.ViewGroup
                rowTexts = row?.let { r -> (0 until r.childCount).mapNotNull { (r.getChildAt(it) as? TextView)?.text?.toString() } }.orEmpty()
            }
            rowTexts.isNotEmpty()
        }
        return rowTexts
    }

    @Test
    fun nowShowsThePricedRideAndOrderingConfirmsTheBooking() {
        val backend: BackendReplacement = StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        homeToTheStation()
        compose.onNodeWithText("Maintenant").performClick()
        val rowTexts = rowTexts(scenario)

        // The row shows what the replacement quoted: its ETA and its metered price range.
        val quote = synchronized(backend.state()) { backend.state().quotes.values.single() }
        assertEquals("${quote.etaMinutes} MIN", rowTexts[1])
        val min = String.format(Locale.FRANCE, "%.2f", quote.price * 0.9)
        assertTrue(rowTexts[2], rowTexts[2].startsWith("$min €"))

        scenario.onActivity { it.findViewById<TextView>(R.id.text_input)!!.text = "REF-42" }
        scenario.onActivity { it.findViewById<android.view.View>(R.id.submit_button)!!.performClick() }
        StartHost.idleUntil { synchronized(backend.state()) { backend.state().bookings.isNotEmpty() } }

        val booking = synchronized(backend.state()) { backend.state().bookings.values.single() }
        assertEquals(quote.token, booking.quote.token)
        assertEquals("REF-42", component.orderRepository.bookingStore().reference?.code)
    }

    /** A ride for later has no ETA: its row shows its price, not "Indisponible", and it is ordered. */
    @Test
    fun laterShowsThePricedRideWhichCanBeOrdered() {
        val backend: BackendReplacement = StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        homeToTheStation()
        compose.onNodeWithText("Plus tard").performClick()
        compose.waitForIdle()
        val day = LocalDate.now().plusDays(3)
        StartHost.pickDate(compose, day, 17, 45)
        StartHost.idleUntil { component.orderRepository.bookingStore().fare is app.model.Cart.Fare.ResolvedFare }
        val rowTexts = rowTexts(scenario)

        val quote = synchronized(backend.state()) { backend.state().quotes.values.single() }
        assertEquals("", rowTexts[1])
        assertTrue(rowTexts[2], rowTexts[2].endsWith("€"))
        scenario.onActivity { it.findViewById<android.view.View>(R.id.submit_button)!!.performClick() }
        StartHost.idleUntil { synchronized(backend.state()) { backend.state().bookings.isNotEmpty() } }
        assertEquals(quote.token, synchronized(backend.state()) { backend.state().bookings.values.single().quote.token })
    }

    /** An account whose rule requires a reference: ordering without one is refused as missing, and nothing goes in the cart. */
    @Test
    fun aMissingReferenceIsRefusedBeforeTheOrder() {
        val scenario = StartHost.signInWithAPricedRide(compose)
        (component.userRepository.userStateFlow().value as app.model.ConnectionState.Connected).user.refType = 1
        var submit: android.view.View? = null
        StartHost.idleUntil {
            scenario.onActivity { submit = it.findViewById(R.id.submit_button) }
            submit != null
        }
        submit!!.performClick()

        StartHost.idleUntil {
            org.robolectric.shadows.ShadowDialog.getShownDialogs().any {
                it.isShowing && StartHost.find(it.window!!.decorView, "Référence manquante") != null
            }
        }
        assertEquals(null, component.orderRepository.bookingStore().reference)
    }

    /** A reference off the account's pattern is refused as invalid, for the referent to hear of when there is one. */
    @Test
    fun aReferenceOffThePatternIsRefusedAsInvalid() {
        val scenario = StartHost.signInWithAPricedRide(compose)
        val user = (component.userRepository.userStateFlow().value as app.model.ConnectionState.Connected).user
        user.refType = 2
        user.refFormat = "REF-[0-9]+"
        (user as? app.model.SubscriberAccount)?.referent = app.model.Referent("Referent", null, null, "referent@exemple.fr")
        StartHost.idleUntil {
            var found = false
            scenario.onActivity { found = it.findViewById<TextView?>(R.id.text_input) != null }
            found
        }
        scenario.onActivity { it.findViewById<TextView>(R.id.text_input)!!.text = "ABC" }
        scenario.onActivity { it.findViewById<android.view.View>(R.id.submit_button)!!.performClick() }

        StartHost.idleUntil {
            org.robolectric.shadows.ShadowDialog.getShownDialogs().any {
                it.isShowing && StartHost.find(it.window!!.decorView, "Référence invalide") != null
            }
        }
        assertEquals(null, component.orderRepository.bookingStore().reference)
    }
}
