package callbacks

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

/**
 * After the booking is loaded, an edited passenger equal to the booking's own passenger is no
 * longer a change, so it is dropped. Otherwise the state is kept (null).
 */
class PassengersUpdate : (BrilaNoViewModel.State) -> BrilaNoViewModel.State? {

    override fun invoke(currentState: BrilaNoViewModel.State): BrilaNoViewModel.State? {
        val booking = currentState.booking ?: return null
        val edited = currentState.editedProperties
        if (edited.passenger == null || edited.passenger != booking.passenger) return null
        return currentState.copy(editedProperties = edited.copy(passenger = null))
    }
}
