package app.ui.passenger

import android.app.Application
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendReplacement

/** The passenger's name and phone, typed on the sheet that the order recap's "Passager" button opens. */
@RunWith(RobolectricTestRunner::class)
class EditPassengerInfoTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun thePassengerTypedGoesInTheCartAndWithTheOrder() {
        val scenario = StartHost.signInWithAPricedRide(compose)
        val backend: BackendReplacement = BackendReplacement.current()
        val component = ApplicationProvider.getApplicationContext<Application>().getComponent()
        StartHost.tapRecapAction(scenario, "Passager")
        StartHost.idle()
        compose.onNodeWithText("Nom du passager").performTextInput("Jeanne Martin")
        compose.onNodeWithText("Téléphone").performTextInput("06 12 34 56 78")
        compose.onNodeWithText("Valider").performClick()
        StartHost.idleUntil { component.orderRepository.bookingStore().passenger != null }
        assertEquals(
            Cart.Passenger.PassengerInfo("Jeanne Martin", "+33612345678"),
            component.orderRepository.bookingStore().passenger,
        )

        scenario.onActivity { it.findViewById<View>(R.id.submit_button)!!.performClick() }
        StartHost.idleUntil { synchronized(backend.state()) { backend.state().bookings.isNotEmpty() } }
        val booking = synchronized(backend.state()) { backend.state().bookings.values.single() }
        assertEquals("Jeanne Martin", booking.passengerName)
        assertEquals("+33612345678", booking.passengerPhone)
    }

    @Test
    fun aCountryPickedReadsThePhoneUnderItsPrefix() {
        val scenario = StartHost.signInWithAPricedRide(compose)
        val component = ApplicationProvider.getApplicationContext<Application>().getComponent()
        StartHost.tapRecapAction(scenario, "Passager")
        StartHost.idle()
        compose.onNodeWithText("Nom du passager").performTextInput("Jan Peeters")
        compose.onNodeWithText("Téléphone").performTextInput("02 512 34 56")
        // A Brussels number is no French one: the form cannot go until its country is picked.
        compose.onNodeWithText("Valider").assertIsNotEnabled()
        compose.onNodeWithText("+33").performClick()
        StartHost.idle()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val belgium = (0 until picker.listView.adapter.count).first { picker.listView.adapter.getItem(it) == "Belgique (+32)" }
        picker.listView.performItemClick(picker.listView.adapter.getView(belgium, null, picker.listView), belgium, belgium.toLong())
        StartHost.idle()
        compose.onNodeWithText("+32").assertExists()
        compose.onNodeWithText("Valider").performClick()
        StartHost.idleUntil { component.orderRepository.bookingStore().passenger != null }
        assertEquals(
            Cart.Passenger.PassengerInfo("Jan Peeters", "+3225123456"),
            component.orderRepository.bookingStore().passenger,
        )
    }
}
