package fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import fr.quarevan.app.ui.NavigationActivity
import app.model.Cart
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import fr.quarevan.app.ui.module.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendReplacement

/** The means of payment, chosen on its sheet from the order recap's "Paiement" button. */
@RunWith(RobolectricTestRunner::class)
class PaymentChoiceTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    /** Opens the payment sheet from the recap's "Paiement" and gives its means whose text starts with [text], once shown. */
    private fun sheetMeans(scenario: ActivityScenario<NavigationActivity>, text: String): View {
        StartHost.tapRecapAction(scenario, "Paiement")
        var means: View? = null
        StartHost.idleUntil {
            scenario.onActivity { activity ->
                val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val home = navHost.childFragmentManager.fragments.first { it is HomeFragment }
                val sheet = home.childFragmentManager.findFragmentByTag(PaymentChoiceSheet.REQUEST_KEY) as PaymentChoiceDialogFragment?
                means = sheet?.view?.let { StartHost.find(it, text) }
            }
            means != null
        }
        return means!!
    }

    /** A user with two cards (the Mastercard first) picks the second: the recap prices the ride with it and the booking is paid with it. */
    @Test
    fun theSecondCardPickedGoesBackToTheRecapWhichPricesAndBooksTheRideWithIt() {
        val backend: BackendReplacement = StartHost.startBackend()
        synchronized(backend.state()) { backend.state().accountByLogin("demo@exemple.fr").wallet.reverse() }
        val scenario = StartHost.signIn(compose)
        StartHost.pickUpTheSavedHome()
        compose.onNodeWithText("Maintenant").performClick()
        val component = ApplicationProvider.getApplicationContext<Application>().getComponent()
        StartHost.tapRecapAction(scenario, "Paiement")
        var cards = emptyList<TextView>()
        StartHost.idleUntil {
            scenario.onActivity { activity ->
                val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val home = navHost.childFragmentManager.fragments.first { it is HomeFragment }
                val sheet = home.childFragmentManager.findFragmentByTag(PaymentChoiceSheet.REQUEST_KEY) as PaymentChoiceDialogFragment?
                val list = sheet?.view as? ViewGroup
                cards = list?.let { l -> (0 until l.childCount).mapNotNull { l.getChildAt(it) as? TextView }.filter { it.text.startsWith("Carte") } }.orEmpty()
            }
            cards.size == 2
        }
        assertTrue(cards[1].text.endsWith("1234"))
        cards[1].performClick()
        // The card goes back to the recap, into the cart, and the ride is priced again with it.
        StartHost.idleUntil {
            component.orderRepository.bookingStore().paymentChoice is Cart.PaymentChoice.Selected &&
                synchronized(backend.state()) { backend.state().quotes.values.any { it.cardId != null } }
        }
        assertEquals("CARD-1", (component.orderRepository.bookingStore().paymentChoice as Cart.PaymentChoice.Selected).id)
        assertEquals("CARD-1", synchronized(backend.state()) { backend.state().quotes.values.last().cardId })

        StartHost.idleUntil {
            var enabled = false
            scenario.onActivity { enabled = it.findViewById<View?>(R.id.submit_button)?.isEnabled == true }
            enabled
        }
        scenario.onActivity { it.findViewById<View>(R.id.submit_button)!!.performClick() }
        StartHost.idleUntil { synchronized(backend.state()) { backend.state().bookings.isNotEmpty() } }
        assertEquals("CARD-1", synchronized(backend.state()) { backend.state().bookings.values.single().quote.cardId })
    }

    /** A card added since the last start to an account that had none is offered after the next start's silent login. */
    @Test
    fun aCardAddedSinceTheLastStartIsOfferedAfterTheNextStart() {
        val backend = StartHost.startBackend()
        val wallet = backend.state().accountByLogin("demo@exemple.fr").wallet
        val cards = synchronized(backend.state()) { wallet.toList().also { wallet.clear() } }
        val signedIn = StartHost.signIn(compose)
        synchronized(backend.state()) { wallet.add(cards.last()) }
        val scenario = StartHost.relaunch(signedIn)
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.homeFragment }
        compose.waitForIdle()
        StartHost.pickUpTheSavedHome()
        compose.onNodeWithText("Maintenant").performClick()
        val component = ApplicationProvider.getApplicationContext<Application>().getComponent()
        StartHost.idleUntil { component.orderRepository.bookingStore().fare is Cart.Fare.ResolvedFare }
        sheetMeans(scenario, "Carte ${cards.last().mask()}")
    }
}
