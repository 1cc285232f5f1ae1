package ei

import com.google.android.gms.maps.MapView
import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment
import maplifecycle.MapViewLifecycle

class MapViewProvider(
    val fragment: LookOnMapFragment
) : MapViewLifecycle.MapViewHolder {

    /**
     * Looked up on every call rather than stored.
     */
    override fun getMapView(): MapView = fragment.binding.map
}
