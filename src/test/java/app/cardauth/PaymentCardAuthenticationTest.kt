package app.cardauth

import android.app.Application
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ActivityScenario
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
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendReplacement

/** An order paid with a card that asks for 3-D Secure goes once the recap's card dialog passes. */
@RunWith(RobolectricTestRunner::class)
class PaymentCardAuthenticationTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun FragmentManager.find(): PaymentCardAuthenticationFragment? =
        fragments.firstNotNullOfOrNull { it as? PaymentCardAuthenticationFragment ?: it.childFragmentManager.find() }

    /** Orders home to the Gare de Lyon with the Mastercard from the recap, up to the card's page. */
    private fun orderUpToTheCardPage(scenario: ActivityScenario<NavigationActivity>, backend: BackendReplacement): PaymentCardAuthenticationFragment {
        val component = ApplicationProvider.getApplicationContext<Application>().getComponent()
        fun place(id: String, lat: Double, lon: Double, label: String) = Destination.OnUserAddress(
            UserAddress(id, AddressDetails(Coordinates(lat, lon), label = label), UserAddress.UserAddressType.PERSONAL, id, label, null, null),
        )
        runBlocking {
            component.cartUseCase(
                CartUseCase.Requests(
                    listOf(
                        CartUseCase.Request.UpdatePickUpAddressRequest(place("UA-1", 48.8556, 2.3580, "Maison"), AddressOrigin.UserSelection),
                        CartUseCase.Request.UpdateDropOffAddressRequest(place("place-gare-de-lyon", 48.8443, 2.3744, "Gare de Lyon"), AddressOrigin.UserSelection),
                        // The demo account's Mastercard is the one whose issuer asks for 3-D Secure.
                        CartUseCase.Request.UpdatePaymentMethodRequest(Cart.PaymentChoice.Selected("CARD-2", "Mastercard", "MASTERCARD", null)),
                    ),
                ),
            )
        }
        StartHost.idle()
        compose.onNodeWithText("Maintenant").performClick()
        StartHost.idleUntil { synchronized(backend.state()) { backend.state().quotes.isNotEmpty() } }
        StartHost.idleUntil {
            var enabled = false
            scenario.onActivity { enabled = it.findViewById<android.view.View?>(R.id.submit_button)?.isEnabled == true }
            enabled
        }
        scenario.onActivity { it.findViewById<android.view.View>(R.id.submit_button)!!.performClick() }

        // The booking waits for the card; the recap opens the card's page.
        var dialog: PaymentCardAuthenticationFragment? = null
        StartHost.idleUntil {
            scenario.onActivity { dialog = it.supportFragmentManager.find() }
            dialog?.view != null && shadowOf(dialog!!.binding.webView).lastLoadDataWithBaseURL != null
        }
        return dialog!!
    }

    /** The user answers [result] in [dialog]'s page; the page's script hands its outcome to the app's bridge. */
    private fun answer(dialog: PaymentCardAuthenticationFragment, result: String) {
        val page = shadowOf(dialog.binding.webView).lastLoadDataWithBaseURL.data
        val session = Regex("name=\"session\" value=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val post = URI(Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]).toURL().openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        post.outputStream.use { it.write("session=$session&result=$result".toByteArray()) }
        val answer = post.inputStream.bufferedReader().readText()
        val message = JSONArray("[" + Regex("postMessage\\((\".*\")\\)").find(answer)!!.groupValues[1] + "]").getString(0)
        // The web view now shows the result page, whose script calls the bridge.
        dialog.binding.webView.loadUrl(post.url.toString())
        dialog.webAppInterface.postMessage(message)
        StartHost.idleUntil { dialog.isRemoving || !dialog.isAdded }
    }

    @Test
    fun theRecapOpensTheCardDialogAndItsSuccessConfirmsTheBooking() {
        val backend = StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        val dialog = orderUpToTheCardPage(scenario, backend)
        val quote = synchronized(backend.state()) { backend.state().quotes.values.single() }
        assertTrue(synchronized(backend.state()) { backend.state().bookings.isEmpty() })
        val page = shadowOf(dialog.binding.webView).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("0005"))

        answer(dialog, "accept")
        val booking = synchronized(backend.state()) { backend.state().bookings.values.single() }
        assertEquals(quote.token, booking.quote.token)
        assertEquals("CARD-2", booking.quote.cardId)
        StartHost.idleUntil { (ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message))?.text?.contains(booking.reference) == true }
    }

    /** The card refused on its page: the recap shows the page's message and nothing is booked. */
    @Test
    fun aCardRefusedOnItsPageShowsItsMessageAndBooksNothing() {
        val backend = StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        answer(orderUpToTheCardPage(scenario, backend), "refuse")

        StartHost.idleUntil {
            ShadowDialog.getShownDialogs().any { it.isShowing && StartHost.find(it.window!!.decorView, "Authentification refusée") != null }
        }
        assertTrue(synchronized(backend.state()) { backend.state().bookings.isEmpty() })
    }
}
