package fr.quarevan.app.ui.module.booking.edit

import app.model.Vehicle2 as Vehicle

// The steps BrilaNoLoader runs on the edition's view model, each through the view model's own
// members: the vehicles offered with a vehicle, the selection, the screen's redraw and the estimate.

/** The vehicles the booking may switch to with [vehicle] chosen; null when the booking is not loaded. */
internal suspend fun BrilaNoViewModel.loadVehicleOptionsFor(vehicle: Vehicle): List<Vehicle>? =
    fetchAvailableVehicles(vehicle)

/** updateState of the loader's vehicle step, with the redraw flag named `state` as BrilaNoLoader names it. */
internal fun BrilaNoViewModel.updateState(
    current: BrilaNoViewModel.State,
    state: Boolean,
    processor: booking.edit.callbacks.LocationFilterAction,
) = updateState(current, state, processor as (BrilaNoViewModel.State) -> BrilaNoViewModel.State?)

/** The id of the vehicle the edition holds: the edited one, else the booking's. */
val BrilaNoViewModel.State.selectedId: String?
    get() = selectedVehicle()?.id

/** Selects [vehicle] as a tap in the vehicle picker does: the option check and the estimate follow. */
internal fun BrilaNoViewModel.loadBookingState(vehicle: Vehicle) =
    onAction(BookingEditionAction.VehicleSelected(BookingEditionAction.VehicleSelected.Result(vehicle.id)))

/** Redraws the screen from the state held. */
internal fun BrilaNoViewModel.emitBookingDetails() = updateState(state, true) { null }

/** Estimates the edited ride again. */
internal fun BrilaNoViewModel.requestEstimation() = refreshEstimate()
