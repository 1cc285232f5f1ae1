package ei

import app.map2.awaitMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment
import fr.quarevan.app.ui.module.lookonmap.LookOnMapUiModel
import kotlinx.coroutines.CoroutineScope
import mapper.toLatLng
import kotlin.coroutines.Continuation

/**
 * Draws the state's favourite and POI markers on look on the map's map, once it is there: the
 * markers the state no longer holds go, the new ones are added with their model as tag (read by
 * MarkerClickListener). The continuation is the caller's (null: none).
 */
class MapModelRenderer(
    private val fragment: LookOnMapFragment,
    private val state: LookOnMapUiModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = fragment.binding.map.awaitMap()
        val markers = fragment.markers
        markers.keys.filter { it !in state.markers }.forEach { markers.remove(it)?.remove() }
        state.markers.filter { it !in markers }.forEach { model ->
            val marker = map.addMarker(
                MarkerOptions().position(model.coordinates.toLatLng()).icon(BitmapDescriptorFactory.fromResource(model.iconRes)),
            )
            if (marker != null) {
                marker.tag = model
                markers[model] = marker
            }
        }
    }
}
