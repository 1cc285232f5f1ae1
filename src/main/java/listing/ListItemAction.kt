package listing

import app.model.CallConfirmationRequest
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment
import fr.quarevan.app.ui.module.ordertracking.TrackingAction

/**
 * The tracking sheet's call confirmation (kind 2, the kind the tracking composer gives): sends the
 * confirmed call to the tracking view model.
 */
class ListItemAction(private val fragment: OrderTrackingFragment, private val kind: Int) : (CallConfirmationRequest) -> Unit {
    override fun invoke(request: CallConfirmationRequest) {
        fragment.viewModel.onAction(TrackingAction.ConfirmCall(request))
    }
}
