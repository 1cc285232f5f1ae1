/*
 * Records an edit-booking monitoring event built from the loaded booking details and the booking
 * currently held in state.
 */
package fr.quarevan.app.ui.module.booking.edit

import app.model.BookingInfo2
import monitoring.Monitor
import monitoring.RequestParamsMapper

internal class SendEditEventLambda(private val viewModel: BrilaNoViewModel) :
    suspend (BookingInfo2) -> Unit {

    override suspend fun invoke(response: BookingInfo2) {
        val newBooking = response.bookingDetail.booking
        // The old booking is read from the view model's current state, while the new one comes
        // from the response.
        val oldBooking = viewModel.state.booking
        val oldBookingId = oldBooking?.id
        viewModel.monitor.track(
            Monitor.MonitorEventType.EDIT_BOOKING,
            buildMap {
                put("booking", RequestParamsMapper.bookingParams(newBooking))
                put("pickup", RequestParamsMapper.pointParams(newBooking.departure))
                newBooking.arrival?.also { arrival ->
                    put("destination", RequestParamsMapper.pointParams(arrival))
                }
                oldBookingId?.also { id -> put("oldBookingId", id) }
            }
        )
    }
}
