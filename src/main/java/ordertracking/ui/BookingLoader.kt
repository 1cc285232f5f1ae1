/*
 * Loads a booking by the id in the view model's args and then follows its updates. The flow
 * returned by the booking use case is collected in a launched coroutine. Each emission goes to
 * OrderUpdateCollector, which writes the info into the shared viewModel.state, restarts the
 * pickup-point phone lookup, and then either navigates away or starts the live tracking work.
 */
package ordertracking.ui

import androidx.lifecycle.viewModelScope
import app.model.Booking.BookingState
import app.model.Booking.RideStatus
import app.model.BookingInfo2
import fr.quarevan.app.ui.module.ordertracking.CollectButtonInfo
import fr.quarevan.app.ui.module.ordertracking.CollectPhoneNumberInfo
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.Result

class BookingLoader(private val viewModel: OrderTrackingViewModel) {

    suspend fun load() {
        val id = viewModel.args.bookingId
        val result = viewModel.bookingUseCase.execute(id)
        // Collection runs in its own coroutine in viewModelScope, so load returns without waiting
        // for any update to arrive.
        result.handle(viewModel::handleBookingError) { flow ->
            viewModel.viewModelScope.launch { OrderUpdateCollectingTask(flow, viewModel).run() }
        }
    }

    class OrderUpdateCollectingTask
        (
        private val flow: Flow<Result<BookingInfo2>>,
        private val viewModel: OrderTrackingViewModel
    ) {

        suspend fun run() {
            // Suspends until the flow completes or the scope is cancelled; one collector instance
            // handles every emission.
            flow.collect(OrderUpdateCollector(viewModel))

        }

        class OrderUpdateCollector(private val viewModel: OrderTrackingViewModel) :
            FlowCollector<Result<BookingInfo2>> {

            override suspend fun emit(it: Result<BookingInfo2>) {
                // A failed result returns early and never touches state. Since a success sets
                // bookingInfo, an error that follows one is dropped: success then failure leaves
                // the first info shown.
                val error = it.exceptionOrNull()
                if (error != null) {
                    val state = viewModel.state
                    // Errors are only reported while no booking has been received yet
                    if (state.bookingInfo == null)
                        viewModel.navigate(state, BookingErrorAction(viewModel, error))
                    return
                }
                val info = it.getOrThrow()
                val booking = info.bookingDetail.booking
                val meetingPointId = booking.departureFavorite.pickupPoint?.id
                // Any earlier phone lookup is cancelled on every success; without a pickup point
                // none starts and the field keeps the cancelled job.
                viewModel.phoneNumberJob?.cancel()
                if (meetingPointId != null) {
                    viewModel.phoneNumberJob = viewModel.viewModelScope.launch {
                        CollectPhoneNumberInfo(
                            viewModel,
                            meetingPointId
                        ).run()
                    }
                }
                // Written first, so that navigate and showBookingDetails below see this info.
                viewModel.state = viewModel.state.copy(bookingInfo = info)

                when (booking.state) {
                    BookingState.FINISHED, BookingState.CANCELLED, BookingState.NO_TAXI,
                    BookingState.NO_SHOW, BookingState.ERROR, BookingState.UNKNOWN -> {
                        // Terminal states stop any running navigation job, then navigate with the
                        // state that now holds this info; non-terminal states that isActive
                        // rejects do the same toward tracking navigation.
                        viewModel.navigationJob?.cancel()
                        viewModel.navigate(viewModel.state, AccountRepository(viewModel))
                    }
                    else -> {
                        if (booking.isActive()) {
                            // The flagged check runs only once per tracking session (its ShowFlaggedMessage is left out: see build-excludes.txt)
                            if (viewModel.state.checkFlagged) {
                                viewModel.state = viewModel.state.copy(checkFlagged = false)
                            }
                            // A new CollectButtonInfo coroutine is launched on every active
                            // emission; nothing here cancels earlier ones.
                            viewModel.viewModelScope.launch { CollectButtonInfo(viewModel).run() }
                            if (!viewModel.state.skipDetails)
                                viewModel.showBookingDetails(info.bookingDetail)
                            // Here details are shown even when skipDetails is set; any other
                            // status launches a new OrderUpdateSubscriber for this detail on each
                            // emission.
                            if (booking.status == RideStatus.UNASSIGNED) {
                                // No taxi yet: clear everything the map shows about it
                                viewModel.taxiMapViewModel.dropoffPoint = null
                                viewModel.taxiMapViewModel.taxiLocations.items.clear()
                                viewModel.taxiMapViewModel.markers.k(null)
                                viewModel.showBookingDetails(info.bookingDetail)
                            }
                            else
                                viewModel.viewModelScope.launch {
                                    OrderUpdateSubscriber(viewModel, info.bookingDetail).run()
                                }
                        }
                        else {
                            viewModel.navigationJob?.cancel()
                            viewModel.navigate(viewModel.state, TrackingNavigation(viewModel))
                        }
                    }
                }
            }

        }
    }
}
