/*
 * Reacts to each UI model. A camera event records whether it is the first move and redraws the
 * vehicle marker at the last known location. Every model, NoOp included, reapplies the map's
 * padding.
 */
package ordertracking.ui

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiModel
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiModel.MapEvent.CameraEvent
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiModel.MapEvent.NoOp
import app.map2.applyPadding

class MapPaddingUpdater(private val fragment: OrderTrackingFragment): (OrderTrackingUiModel) -> Unit {

    override fun invoke(it: OrderTrackingUiModel) {
        when (val event = it.mapEvent) {
            is NoOp -> Unit
            is CameraEvent -> {
                fragment.mapHelper.isFirstMove = event.firstMove
                // Skipped when no location is known yet.
                fragment.mapHelper.lastLocation?.let(fragment.mapHelper::updateVehicleMarker)
            }
        }

        val bottomPadding = fragment.resources.getDimensionPixelSize(2131166095)
        fragment.binding.map.applyPadding(top = 48, bottom = bottomPadding)
    }
}
