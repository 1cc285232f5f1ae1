package app.booking.navigation

import app.component.LoyaltyComponent
import fr.quarevan.app.ui.module.booking.detail.BookingDetailViewModel

class EmitBookingEvent(private val viewModel: BookingDetailViewModel, private val event: LoyaltyComponent.BrilaNoEvent) {
    /**
     * Must run in a coroutine, since emit may suspend.
     */
    suspend fun execute() {
        viewModel.navigationChannel.emit(event)
    }
}
