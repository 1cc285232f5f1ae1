/*
 * Suspending callback that passes the booking inside a booking detail result to the view model's
 * trackBookingValidation.
 */
package app.g7connect

import fr.quarevan.app.ui.module.g7connect.G7ConnectViewModel
import model.BookingDetailResult

class TrackBookingValidationLambda(
    val viewModel: G7ConnectViewModel,
) : suspend (BookingDetailResult) -> Unit {

    override suspend fun invoke(result: BookingDetailResult) {
        viewModel.trackBookingValidation(result.bookingDetail.booking)
    }
}
