package sh

import android.app.Application
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.model.Cart
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendReplacement

/** A subscriber's driver instructions, typed on their sheet from the order recap, go with the booking. */
@RunWith(RobolectricTestRunner::class)
class DriverInstructionsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun theCommentAndOptionsTypedGoInTheCartAndWithTheBooking() {
        val scenario = StartHost.signInWithAPricedRide(compose)
        val backend: BackendReplacement = BackendReplacement.current()
        val component = ApplicationProvider.getApplicationContext<Application>().getComponent()
        StartHost.tapRecapAction(scenario, "Instructions au chauffeur")
        // The sheet opens on the account's options: notify by SMS, 10 minutes of waiting.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("30 minutes")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Sonnez au portail")
        compose.onNodeWithText("30 minutes").performClick()
        compose.onNodeWithText("Par e-mail").performClick()
        compose.onNodeWithText("Paiement à bord").performClick()
        compose.onNode(hasText("Valider") and hasClickAction()).performScrollTo().performClick()

        StartHost.idleUntil { component.orderRepository.bookingStore().club != null }
        assertEquals(
            Cart.Club.Member("Sonnez au portail", memberNumber = "MAIL", memberId = "30", paymentType = "N"),
            component.orderRepository.bookingStore().club,
        )
        scenario.onActivity { it.findViewById<View>(R.id.submit_button)!!.performClick() }
        StartHost.idleUntil { synchronized(backend.state()) { backend.state().bookings.isNotEmpty() } }
        val booking = synchronized(backend.state()) { backend.state().bookings.values.single() }
        assertEquals("Sonnez au portail", booking.comment)
        assertEquals("MAIL", booking.notifyBy)
        assertEquals("30", booking.maxWait)
        assertEquals("N", booking.paymentType)
    }
}
