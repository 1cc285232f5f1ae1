/*
 * Opens the trip date picker each time a date-cell tap is collected, preselecting the current
 * pick-up time.
 */
package fr.quarevan.app.ui.module.booking.edit

import booking.edit.callbacks.SelectTripDateAction
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateArgs
import kotlinx.coroutines.flow.FlowCollector
import app.model.Booking

private class OpenTripDateCollector(private val viewModel: BrilaNoViewModel) :
    FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        val currentPickUpTime = viewModel.state.pickUpTime
        // This is true only when the pick-up type is AIRPORT or TRAIN_STATION. It is null when
        // there is no booking or no pick-up, and that null is passed to the picker unchanged.
        val isBeforeNowAllowed =
            viewModel.state.booking?.pickUp?.let { departure ->
                val bookingReferenceKind = departure.type
                bookingReferenceKind == Booking.BookingReference.AddressType.AIRPORT || bookingReferenceKind == Booking.BookingReference.AddressType.TRAIN_STATION
            }

        // The flag is handed to the picker as isTrainStationOrAirportPoi. The selected time may be
        // whatever pickUpTime currently holds in state.
        val args = SelectTripDateArgs(
            selectedZonedDateTime = currentPickUpTime,
            isTrainStationOrAirportPoi = isBeforeNowAllowed
        )

        viewModel.navigate(SelectTripDateAction(args), null)
    }
}

/** The collector of the edition's date-cell taps. */
internal fun openTripDateCollector(viewModel: BrilaNoViewModel): FlowCollector<Unit> = OpenTripDateCollector(viewModel)
