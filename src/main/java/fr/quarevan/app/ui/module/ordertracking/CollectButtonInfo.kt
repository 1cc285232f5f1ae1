package fr.quarevan.app.ui.module.ordertracking

import kotlinx.coroutines.flow.update

/**
 * The sheet's actions of the last booking update (ordertracking.ui.BookingLoader): shown once the
 * taxi's position is known.
 */
class CollectButtonInfo(private val viewModel: OrderTrackingViewModel) {
    suspend fun run() {
        val located = viewModel.state.bookingInfo?.bookingDetail?.booking?.taxi?.location != null
        viewModel.mutableSheet.update { it.copy(isTopActionVisible = located, isBottomActionVisible = located) }
    }
}
