/*
 * Listens for the start of Google Map camera moves and, only when the reason code is 1, sets the
 * TrackingMapController's busy state flow to true. Other reasons leave the flow unchanged. This
 * listener never sets the flow back to false.
 */
package ordertracking.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.android.gms.maps.GoogleMap;

import fr.quarevan.app.ui.module.ordertracking.TrackingMapController;

public final class OnStepChangedListener implements GoogleMap.OnCameraMoveStartedListener {
    public final TrackingMapController trackingMapController;

    public OnStepChangedListener(TrackingMapController trackingMapController) {
        this.trackingMapController = trackingMapController;
    }

    @Override
    public final void onCameraMoveStarted(int i) {
        // 1: the camera move was started by a user gesture
        if (i == 1) {
            TrackingMapController trackingMapController = this.trackingMapController;
            Boolean value = Boolean.TRUE;
            MutableStateFlow busyState = trackingMapController.getBusyState();
            // A MutableStateFlow does not emit a value equal to its current one, so further
            // gestures while the flow is already true produce no new emission.
            busyState.setValue(value);
        }
    }
}
