package fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice

import android.app.Application
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.model.Cart
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import fr.quarevan.app.ui.module.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendReplacement

/** ORD-12: the means of payment, chosen on its sheet from the order recap's "Paiement" button. */
@RunWith(RobolectricTestRunner::class)
class PaymentChoiceTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun theCardPickedGoesBackToTheRecapWhichPricesTheRideWithIt() {
        val scenario = StartHost.signInWithAPricedRide(compose)
        val backend: BackendReplacement = BackendReplacement.current()
        val component = ApplicationProvider.getApplicationContext<Application>().getComponent()
        StartHost.tapRecapAction(scenario, "Paiement")
        var sheet: PaymentChoiceDialogFragment? = null
        var card: View? = null
        StartHost.idleUntil {
            scenario.onActivity { activity ->
                val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val home = navHost.childFragmentManager.fragments.first { it is HomeFragment }
                sheet = home.childFragmentManager.findFragmentByTag(PaymentChoiceSheet.REQUEST_KEY) as PaymentChoiceDialogFragment?
                card = sheet?.view?.let { StartHost.find(it, "Carte") }
            }
            card != null
        }
        card!!.performClick()
        // The card goes back to the recap, into the cart, and the ride is priced again with it.
        StartHost.idleUntil {
            component.orderRepository.bookingStore().paymentChoice is Cart.PaymentChoice.Selected &&
                synchronized(backend.state()) { backend.state().quotes.values.any { it.cardId != null } }
        }
        val choice = component.orderRepository.bookingStore().paymentChoice as Cart.PaymentChoice.Selected
        assertEquals("CARD-1", choice.id)
        assertEquals("CARD-1", synchronized(backend.state()) { backend.state().quotes.values.last().cardId })
    }
}
