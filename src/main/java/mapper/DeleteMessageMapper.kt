package mapper

import android.content.res.Resources
import app.model.Booking.BookingState
import fr.quarevan.app.R

/** The question asked before a booking is cancelled: a taxi on its way may cost a fee. */
class DeleteMessageMapper(private val resources: Resources) {

    fun map(state: BookingState): String = resources.getString(
        when (state) {
            BookingState.ASSIGNED, BookingState.ABOARD -> R.string.booking_cancellation_body
            else -> R.string.booking_order_cancellation_body
        },
    )
}
