package callbacks

import app.model.BookingDetail
import app.model.Vehicle2
import fr.quarevan.app.data.model.Partner
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

/** Puts the loaded booking, its partner and the vehicles it may switch to into the edition state. */
class TransportTypeUpdate(
    private val bookingResponse: BookingDetail,
    private val partner: Partner?,
    private val displayedVehicles: List<Vehicle2>,
) : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {

    override fun invoke(currentState: BrilaNoViewModel.State): BrilaNoViewModel.State {
        return currentState.copy(
            booking = bookingResponse.booking,
            partner = partner,
            vehiclesAvailable = displayedVehicles,
        )
    }
}
