package actions

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment
import ordersheets.OrderSheet

/**
 * A tap on an entry of the tracking sheet (kind 1, the kind the tracking composer gives): sends
 * the entry's action to the tracking view model.
 */
class ActionHandler(private val fragment: OrderTrackingFragment, private val kind: Int) : (OrderSheet) -> Unit {
    override fun invoke(entry: OrderSheet) {
        fragment.viewModel.onAction(entry.kind.action)
    }
}
