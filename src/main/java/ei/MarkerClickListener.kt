package ei

import fr.quarevan.app.ui.module.lookonmap.LookOnMapEvent
import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment
import fr.quarevan.app.ui.module.lookonmap.LookOnMapUiModel
import mapmarkers.MapMarker
import maps.MapHandle

class MarkerClickListener(
    val fragment: LookOnMapFragment
) : MapHandle.OnMarkerClickListener {

    override fun onMarkerClick(marker: MapMarker): Boolean {
        // Markers whose tag is any other type are ignored.
        when (val tag = marker.tag) {
            is LookOnMapUiModel.MapMarkerModel -> {
                fragment.viewModel.onEvent(
                    LookOnMapEvent.OnMarker(tag)
                )
            }
        }
        // Always reports the click as handled, even for markers that were ignored.
        return true
    }
}
