/*
 * Forwards marker taps to the fragment's view model as MarkerClicked actions, using the marker's
 * tag as the payload; markers whose tag is not a map marker are ignored.
 */
package homemap2

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import fr.quarevan.app.ui.module.home.map.HomeMapAction
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import fr.quarevan.app.ui.module.home.map.MapMarker as MapMarkerTag

class MarkerClickListener(
    private val fragment: HomeMapFragment
) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        (marker.tag as? MapMarkerTag)?.let {
            fragment.viewModel.onAction(
                HomeMapAction.MarkerClicked(it)
            )
        }
        // Returning true consumes every tap, tagged or not, so the map skips its default marker
        // handling.
        return true
    }
}
