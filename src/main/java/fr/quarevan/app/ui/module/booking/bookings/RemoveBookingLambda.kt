package fr.quarevan.app.ui.module.booking.bookings

import base.BookingRemovedHandler
import handler.FailureHandler
import app.booking.update.RemoveBookingInteractor

/** Shows the loading state, then removes the booking and hands the outcome to the callbacks. */
internal class RemoveBookingLambda(private val viewModel: BookingsViewModel2, private val bookingId: String) {
    suspend operator fun invoke() {
        // The list is replaced by the loading state for as long as the removal runs.
        viewModel.mutableUiState.value = Booking.Loading
        // Failure goes to FailureHandler, and success goes to BookingRemovedHandler with the same
        // id.
        viewModel.removeBookingInteractor.execute(RemoveBookingInteractor.Params(bookingId)).observe(
            FailureHandler(viewModel, 1),
            BookingRemovedHandler(bookingId, viewModel)
        )
    }
}
