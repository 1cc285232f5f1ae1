package fr.quarevan.app.ui.module.booking.detail

import androidx.test.core.app.ApplicationProvider
import app.model.Booking
import app.model.BookingDetail
import app.model.BookingInfo2
import app.model.BookingPayment
import app.model.BookingRating
import app.model.Passenger
import android.content.Context
import maininfo.MainInfoMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The actions a booking's detail offers, and which of them can be used, by the booking's state. */
@RunWith(RobolectricTestRunner::class)
class BookingDetailUiMapperTest {

    private val resources = ApplicationProvider.getApplicationContext<Context>().resources

    private fun mapper(reclamationEnabled: Boolean) = BookingDetailUiMapper(
        { quote, context -> MainInfoMapper(resources, quote, context) }, resources, reclamationEnabled,
    )

    private fun booking(state: Booking.BookingState, editable: Boolean = false, payment: BookingPayment? = null, rating: BookingRating? = null) = Booking(
        id = "B1", pickUp = Booking.BookingReference("A1", null, "Hôtel de Ville", null, null, null, "Paris", null, null,
            Booking.BookingReference.AddressType.STREET_ADDRESS, null),
        dropOff = null, vehicle = null, rideOptions = null, waitingOption = null, taxi = null,
        passenger = Passenger("Camille Martin", null), eta = -1, time = null, bookingTime = Booking.BookingTime.Asap,
        creationDate = null, state = state, distance = null, trackingUrl = null, isEditable = editable, isCancelable = !editable,
        comment = null, location = null, reference = null, clientServicePhone = "+33145000000", driverPhone = null,
        driverRating = rating, payment = payment, isG7Connect = false, discount = null, accessInfo = Booking.BookingAccessInfo.NoTarget,
        isCoffee = false, clubCdg7 = null, clubg7NotifyBy = null, clubG7MaxWait = null, transport = null,
    )

    /** Each action's text and whether it can be used. */
    private fun actions(booking: Booking, lostPropertyEmail: String = "", reclamationEnabled: Boolean = true) =
        mapper(reclamationEnabled).toBookingUiModel(
            BookingDetailViewModel.InternalContentState(
                bookingId = booking.id,
                bookingInfo = BookingInfo2(BookingDetail(booking, lostPropertyEmail = lostPropertyEmail, reclamationEmail = "r@x.test"), Booking.BookingPhase.OTHER),
            ),
        )!!.actions.map { it.uiModel.text to it.uiModel.enabled }

    @Test
    fun anEndedRideOffersNoCancellationAndItsLostObjectOnlyWhenFinishedWithAnAddress() {
        val rating = BookingRating("https://rating.test/K1", "K1")
        assertEquals(
            listOf("Appeler le chauffeur" to false, "Objet perdu" to true, "Réclamation" to true, "Noter la course" to true),
            actions(booking(Booking.BookingState.FINISHED, rating = rating), lostPropertyEmail = "o@x.test").map { it.first.trim() to it.second },
        )
        // A cancelled ride has no lost object to declare, nor a rating; the claim goes when the feature is off.
        assertEquals(
            listOf("Appeler le chauffeur" to false, "Objet perdu" to false, "Noter la course" to false),
            actions(booking(Booking.BookingState.CANCELLED), lostPropertyEmail = "o@x.test", reclamationEnabled = false).map { it.first.trim() to it.second },
        )
    }

    @Test
    fun aBookedRideIsEditedOnlyWhileEditableAndWithoutAPaymentAwaitingTheWaitingOption() {
        assertEquals(true, actions(booking(Booking.BookingState.BOOKED, editable = true))[0].second)
        assertEquals(false, actions(booking(Booking.BookingState.BOOKED, editable = true, payment = BookingPayment("P1", "Carte", 20f, null, "C1", null, null, null, null, null, null, null, true)))[0].second)
        assertEquals(false, actions(booking(Booking.BookingState.BOOKED, editable = false))[0].second)
    }
}
