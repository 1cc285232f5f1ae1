package app.booking.change

import app.model.BookingInfo
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import java.time.ZonedDateTime

/** A change made to a booking under edition, applied to its edited properties by BookingStatusUpdate. */
sealed class BookingChange {

    /** A new pick-up time, with the waiting option at the pick-up and the chosen option id. */
    data class Schedule(
        val dateTime: ZonedDateTime?,
        val pickUpWaiting: BookingInfo?,
        val priceOption: String?,
    ) : BookingChange()

    /** The passenger riding, named by civility, first and last name, with a phone number. */
    data class PassengerDetails(
        val civility: String?,
        val firstName: String?,
        val lastName: String?,
        val phone: PhoneNumber,
        val dateTime: ZonedDateTime?,
    ) : BookingChange()
}
