/*
 * Refreshes the bookings screen for BookingsViewModel2, writing its state flow directly and
 * passing the view model to the outcome handlers of both requests.
 */
package fr.quarevan.app.ui.module.booking.bookings

import base.CurrentUserFailureHandler
import callback.FailureCallback
import callback.SuccessCallback
import app.booking.update.GetUpComingBookingsInteractor
import outcome.BookingsLoadedHandler

/** Shows the loading state, then loads the current user followed by the upcoming bookings. */
internal class LoadBookingsLambda(private val viewModel: BookingsViewModel2) {
    suspend operator fun invoke() {
        viewModel.mutableUiState.value = Booking.Loading
        viewModel.getCurrentUserInteractor.execute(Unit).observe(
            CurrentUserFailureHandler(viewModel),
            SuccessCallback(viewModel, 3)
        )

        // Started in the same coroutine right after the user request, with its own failure and
        // success handlers.
        viewModel.getUpComingBookingsInteractor.execute(GetUpComingBookingsInteractor.Params)
            .observe(
                FailureCallback(viewModel, 1),
                BookingsLoadedHandler(viewModel, 1)
            )
    }
}
