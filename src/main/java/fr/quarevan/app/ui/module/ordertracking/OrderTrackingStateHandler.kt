/*
 * Acts as a function of a camera target: each call asks the fragment's map view for its map
 * asynchronously and fits the camera through MapCameraFitCallback.
 */
package fr.quarevan.app.ui.module.ordertracking

import ordertracking.ui.MapCameraFitCallback

class OrderTrackingStateHandler(private val fragment: OrderTrackingFragment) :
    Function1<OrderTrackingUiModel.CameraTarget, Unit> {
    override fun invoke(event: OrderTrackingUiModel.CameraTarget) {
        render(event)
    }

    private fun render(event: OrderTrackingUiModel.CameraTarget) {
        // This needs fragment.binding to be assigned, or it throws.
        with(fragment.binding) {
            map.getMapAsync(MapCameraFitCallback(event))
        }
    }
}
