package handlers

import app.model.Vehicle2
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

/**
 * The edition state's reducer run when the van sizes of [vehicle] come back: kind 1 (the one its
 * caller, OnBookingStateLambda, sends) keeps the service level the van size picker opens for.
 */
class PromoCodeHandler(
    private val vehicle: Vehicle2,
    private val kind: Int,
) : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {

    override fun invoke(state: BrilaNoViewModel.State): BrilaNoViewModel.State = when (kind) {
        1 -> state.copy(vanSizePickerForServiceLevel = vehicle.serviceLevel)
        else -> state
    }
}
