/*
 * Tracks the map markers on screen, keyed by their display models, and lets callers hide one by
 * id. A factory interface builds instances from a Context.
 */
package fr.quarevan.app.ui.module.lookonmap

import android.content.Context
import app.log.Logger
import cache.Cache
import fr.quarevan.app.ui.module.lookonmap.LookOnMapUiModel.MapMarkerModel
import mapview.MapEntity
import com.google.android.gms.maps.model.Marker as MapMarker
import java.lang.ref.SoftReference

/**
 * Keeps track of the markers displayed on the map.
 */
class MarkerManager(
    private val context: Context,
    private val logger: Logger
) {
    /**
     * Takes the first key whose id matches; if none matches, nothing happens. The marker is only
     * made invisible and stays in the map.
     */
    fun hideMarker(id: String) {
        markers.keys.firstOrNull { it.id == id }
            ?.let { markers[it] }
            ?.let { it.isVisible = false }
    }
    private val cache = Cache<SoftReference<MapEntity>>(0)

    /**
     * Keyed by the whole model, so two models sharing an id but differing in coordinates or icon
     * are separate entries.
     */
    private val markers = mutableMapOf<MapMarkerModel, MapMarker>()



    interface MarkerManagerFactory {
        fun create(context: Context): MarkerManager
    }
}
