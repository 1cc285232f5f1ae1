package helper

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment
import fr.quarevan.app.ui.module.ordertracking.TrackingAction

/**
 * The tracking sheet's cancellation confirmation (kind 1, the kind the tracking composer gives):
 * sends ConfirmCancel to the tracking view model.
 */
class HelperAction(private val fragment: OrderTrackingFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onAction(TrackingAction.ConfirmCancel)
    }
}
