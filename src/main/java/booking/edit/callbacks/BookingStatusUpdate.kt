/*
 * Builds the next view-model state from a booking change result. It touches only editedProperties
 * and keeps every other field of the state.
 */
package booking.edit.callbacks

import app.booking.change.BookingChange
import app.booking.change.BookingChangeResult
import app.format.CountFormatter
import app.model.Passenger
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class BookingStatusUpdate(
    private val statusSource: BookingChangeResult,
    private val viewModel: BrilaNoViewModel
) : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {

    override fun invoke(currentState: BrilaNoViewModel.State): BrilaNoViewModel.State {
        // Each branch handles one kind of change: Schedule copies its date, waiting info and price
        // option, while PassengerDetails rebuilds the passenger and copies its date.
        return when (val evt = statusSource.change) {
            is BookingChange.Schedule -> {
                currentState.copy(
                    editedProperties = currentState.editedProperties.copy(
                        date = evt.dateTime,
                        bookingInfo = evt.pickUpWaiting,
                        optionId = evt.priceOption
                    )
                )
            }
            is BookingChange.PassengerDetails -> {
                // The name mapper may return null, and then passenger below is null too, which
                // clears any passenger already in the state.
                val passengerFullName: String? = viewModel.passengerNameMapper.map(evt.civility, evt.firstName, evt.lastName)
                // The phone is only run through CountFormatter.format when a name exists; without
                // a name the phone is dropped with it.
                val passenger: Passenger? = passengerFullName?.let { name ->
                    Passenger(name = name, phone = CountFormatter.format(evt.phone))
                }

                currentState.copy(
                    editedProperties = currentState.editedProperties.copy(
                        passenger = passenger,
                        date = evt.dateTime
                    )
                )
            }
        }
    }
}
