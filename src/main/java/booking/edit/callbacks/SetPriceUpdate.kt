/*
 * Stores only the vehicle's id as the pending confirmation; ClearAllUpdate resets it to null.
 */
package booking.edit.callbacks

import app.model.Vehicle2
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class SetPriceUpdate(
    private val price: Vehicle2
) : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {

    override fun invoke(current: BrilaNoViewModel.State): BrilaNoViewModel.State {
        return current.copy(pendingVehicleIdConfirmation = price.id)
    }
}
