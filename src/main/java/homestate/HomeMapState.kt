package homestate

import address.AddressState
import fr.quarevan.app.ui.module.home.map.MapMarkers

/** What home hands its map to draw. */
sealed class HomeMapState {
    /** The [markers] to draw, and the [addressState] of the order's addresses they show. */
    data class Markers(
        val markers: MapMarkers = MapMarkers(),
        val addressState: AddressState = AddressState.Idle,
    ) : HomeMapState()
}
