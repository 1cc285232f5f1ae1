package ride.eta

import app.model.Destination
import app.ui.recap.RecapAdapter.RecapItem

/** What the user does on the ETA list. */
sealed class EtaAction {
    /** The detail of the pick-up [address]. */
    data class OpenDetail(val address: Destination) : EtaAction()

    /** The comparison of the offers, opened on the vehicle of the row [address]. */
    data class OpenComparison(val address: RecapItem) : EtaAction()
}
