/*
 * Supplies the back-press handler's map view by reading it from the fragment's binding on every
 * access.
 */
package homemap2

import com.google.android.gms.maps.MapView
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import mapview.BackPressHandler

class MapViewProvider(
    private val fragment: HomeMapFragment
) : BackPressHandler.MapViewSource {

    override val mapView: MapView
        get() = fragment.binding.map
}
