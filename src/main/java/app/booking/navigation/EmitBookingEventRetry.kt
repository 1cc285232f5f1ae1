package app.booking.navigation

import fr.quarevan.app.ui.module.booking.detail.BookingDetailViewModel

class EmitBookingEventRetry(private val viewModel: BookingDetailViewModel, private val event: Unit) { // the detail's navigation signal is Unit
    /**
     * Must run in a coroutine, since emit may suspend.
     */
    suspend fun execute() {
        viewModel.navigationChannel.emit(event)
    }
}
