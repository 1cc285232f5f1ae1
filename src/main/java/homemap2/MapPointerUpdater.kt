/*
 * Reads the map coordinates under the pointer view and sends them, together with the camera's
 * current zoom, to the address view model as a pointer-moved event.
 */
package homemap2

import app.injection2.AddressEvent
import app.map.getCoordinatesAtView
import app.map2.awaitMap
import app.mapevent.MapEvent
import fr.quarevan.app.ui.module.home.map.HomeMapFragment

internal suspend fun updateMapPointer(fragment: HomeMapFragment) {
    val googleMap = fragment.binding.map.awaitMap()
    val coordinates = googleMap.getCoordinatesAtView(fragment.binding.mapPointer)
    fragment.addressViewModel.onEvent(
        AddressEvent.Pointer.MapPointerMoved(coordinates, MapEvent.Camera.ZoomLevel(googleMap.cameraPosition.zoom))
    )
}
