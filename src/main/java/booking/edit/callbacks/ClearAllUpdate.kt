/*
 * Clears the pending vehicle id confirmation that SetPriceUpdate sets and keeps the rest of the
 * state unchanged.
 */
package booking.edit.callbacks

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class ClearAllUpdate : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {

    override fun invoke(current: BrilaNoViewModel.State): BrilaNoViewModel.State {
        return current.copy(
            pendingVehicleIdConfirmation = null
        )
    }
}
