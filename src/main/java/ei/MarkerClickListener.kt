/*
 * Forwards taps on markers tagged with a MapMarkerModel to the fragment's view model.
 */
package ei

import fr.quarevan.app.ui.module.lookonmap.LookOnMapEvent
import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment
import fr.quarevan.app.ui.module.lookonmap.LookOnMapUiModel
import com.google.android.gms.maps.model.Marker as MapMarker
import com.google.android.gms.maps.GoogleMap as MapHandle

class MarkerClickListener(
    val fragment: LookOnMapFragment
) : MapHandle.OnMarkerClickListener {

    override fun onMarkerClick(marker: MapMarker): Boolean {
        when (val tag = marker.tag) {
            is LookOnMapUiModel.MapMarkerModel -> {
                fragment.viewModel.onEvent(
                    LookOnMapEvent.OnMarker(tag)
                )
            }
        }
        // Returning true consumes every tap, even for markers with other or null tags, so the
        // map's default centering and info window never happen.
        return true
    }
}
