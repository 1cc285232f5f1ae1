package ordertracking.ui

import app.model.Booking
import app.model.BookingDetail
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiModel
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel
import livedata.sendEvent

/**
 * An update of a booking with a taxi assigned ([BookingLoader]): once the taxi's position is known,
 * its marker moves there and the map frames the pickup and the taxi.
 */
class OrderUpdateSubscriber(
    private val viewModel: OrderTrackingViewModel,
    private val detail: BookingDetail,
) {
    suspend fun run() {
        val booking = detail.booking
        val taxiLocation = booking.taxi?.location ?: return
        viewModel.mutableVehicleLocations.value = taxiLocation
        // The pickup stays marked until the passenger is aboard.
        viewModel.mutableMapPaddingState.value = OrderTrackingUiModel(OrderTrackingUiModel.MapEvent.CameraEvent(firstMove = booking.state != Booking.BookingState.ABOARD))
        viewModel.mutableMapTargets.sendEvent(Unit)
    }
}
