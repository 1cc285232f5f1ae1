package handler

import fr.quarevan.app.ui.module.booking.bookings.BookingsViewModel2

/** A cancellation failed ([kind] tells the call site apart). */
class FailureHandler(private val viewModel: BookingsViewModel2, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.onFailure(error)
}
