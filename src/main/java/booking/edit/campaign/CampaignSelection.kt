package booking.edit.campaign

import app.model.Vehicle2 as Vehicle
import fr.quarevan.app.ui.module.booking.edit.BookingEditionAction
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

// The edition's vehicle selection gated by campaign rules (booking.edit.callbacks.checkBookingEditionCoroutine),
// over the view model's own members. Kept out of the view model's package: the updateState below
// has the shape of the isTransitioning one there.

/** The vehicle of [vehicleId], among the available ones first; null when unknown. */
internal suspend fun BrilaNoViewModel.getVehicleById(vehicleId: String): Vehicle? = findVehicle(vehicleId)

/** Selects [vehicle] as a tap in the vehicle picker does: the option check and the estimate follow. */
internal fun BrilaNoViewModel.selectVehicle(vehicle: Vehicle) =
    onAction(BookingEditionAction.VehicleSelected(BookingEditionAction.VehicleSelected.Result(vehicle.id)))

/** updateState where the UI is rebuilt unless [skipAutomaticUpdate]. */
internal fun BrilaNoViewModel.updateState(
    state: BrilaNoViewModel.State,
    skipAutomaticUpdate: Boolean,
    reducer: (BrilaNoViewModel.State) -> BrilaNoViewModel.State?,
) = updateState(state, !skipAutomaticUpdate, reducer)
