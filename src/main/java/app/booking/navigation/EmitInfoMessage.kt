package app.booking.navigation

import fr.quarevan.app.ui.module.booking.detail.BookingDetailViewModel

class EmitInfoMessage(private val viewModel: BookingDetailViewModel, private val message: String) {
    /**
     * Must run in a coroutine, since emit may suspend.
     */
    suspend fun execute() {
        viewModel.eventChannel.emit(message)
    }
}
