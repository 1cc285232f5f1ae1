package fr.quarevan.app.ui.module.lookonmap

import com.google.android.gms.maps.GoogleMap

/**
 * Look on the map's camera listener: it keeps the map (set by setupMapCoroutine) and tells its
 * [callback] when a move the user made ends. The moves the screen makes to show a result start
 * no lookup.
 */
class MapCameraListener : GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    var googleMap: GoogleMap? = null
    var callback: MapCameraCallback? = null

    private var movedByGesture = false

    override fun onCameraMoveStarted(reason: Int) {
        movedByGesture = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
    }

    override fun onCameraIdle() {
        if (movedByGesture) {
            movedByGesture = false
            callback?.onPointerMoved()
        }
    }
}
