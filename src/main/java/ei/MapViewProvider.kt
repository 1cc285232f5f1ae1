/*
 * Exposes the LookOnMapFragment's bound map view as a MapViewSource, reading binding on each
 * access rather than caching it.
 */
package ei

import com.google.android.gms.maps.MapView
import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment
import mapview.BackPressHandler as MapViewLifecycle

class MapViewProvider(
    val fragment: LookOnMapFragment
) : MapViewLifecycle.MapViewSource {

    override val mapView: MapView get() = fragment.binding.map
}
