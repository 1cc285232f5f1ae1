package ordertracking.ui

import app.model.WarningFollowId
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment
import fr.quarevan.app.ui.module.ordertracking.TrackingAction

/**
 * The action button of a warning-follow sheet (kind 0, the kind the tracking composer gives):
 * sends it to the tracking view model.
 */
class OnSelectAction(private val fragment: OrderTrackingFragment, private val kind: Int) : (WarningFollowId) -> Unit {
    override fun invoke(id: WarningFollowId) {
        fragment.viewModel.onAction(TrackingAction.OnWarningFollowAction(id))
    }
}
