package fr.quarevan.app.ui.module.booking.bookings

import android.content.res.Resources
import app.model.Booking.BookingReference
import app.model.Booking.BookingState
import app.model.BookingInfo2
import app.model.User
import fr.quarevan.app.R
import java.time.format.DateTimeFormatter

/**
 * Maps a booking to its row in the bookings list. The upcoming list ([isForUpComing]) gives the
 * calls, the tracking, the edition and the cancellation of the booking; the history gives its
 * rating link.
 */
class BookingsUiMapper(
    private val isForUpComing: Boolean,
    val resources: Resources,
) {

    fun interface Factory {
        fun create(isForUpComing: Boolean): BookingsUiMapper
    }

    fun map(booking: BookingInfo2, isUserOnDutyOrNull: Boolean, withWaiting: Boolean): BookingItemUi {
        val b = booking.bookingDetail.booking
        val date = b.time ?: b.creationDate
        val item = BookingItemUi(
            id = b.id,
            date = date?.format(DATE_FORMAT).orEmpty(),
            pickUp = b.pickUp.text(),
            dropOff = b.dropOff?.text(),
            status = resources.getString(status(b.state)),
            rating = b.driverRating?.url?.takeIf { !isForUpComing && b.isFinished }?.let { RatingUi(it) },
            options = emptyList(),
        )
        if (!isForUpComing) return item
        val options = buildList {
            if (b.clientServicePhone != null) add(R.string.calling_button_call_assistance to BookingsAction.Booking.Call(item))
            if (b.driverPhone != null && isUserOnDutyOrNull) add(R.string.calling_button_call_driver to BookingsAction.Booking.Favorite(item))
            if (b.taxiAssigned) add(R.string.bookings_track to BookingsAction.TrackOrder(item))
            if (b.isEditable) add(R.string.tour_label_edit_booking to BookingsAction.Edit(item))
            if (b.isCancelable) add(R.string.booking_order_cancellation_title to BookingsAction.Remove(item))
        }
        return item.copy(options = options.map { (label, action) -> BookingOptionUi(resources.getString(label), action) })
    }

    private fun BookingReference.text(): String =
        label ?: listOfNotNull(listOfNotNull(streetNumber, streetName).joinToString(" ").ifBlank { null }, city).joinToString(", ")

    private fun status(state: BookingState): Int = when (state) {
        BookingState.PENDING, BookingState.BOOKED -> R.string.bookings_status_booked
        BookingState.UNASSIGNED -> R.string.bookings_status_unassigned
        BookingState.ASSIGNED -> R.string.bookings_status_assigned
        BookingState.ABOARD -> R.string.bookings_status_aboard
        BookingState.FINISHED -> R.string.bookings_status_finished
        BookingState.CANCELLED -> R.string.bookings_status_cancelled
        else -> R.string.bookings_status_other
    }

    private companion object {
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
    }
}

/** A guest account adds no favourite and calls no driver from the lists. */
internal val User.isOnDuty: Boolean? get() = isGuest
