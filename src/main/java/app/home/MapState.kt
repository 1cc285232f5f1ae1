/*
 * Models the map either as a default state with markers and a keep-zoom flag, or as a pickup recap
 * focused on one order address marker and a camera target; both expose a nullable minimum taxi
 * ETA.
 */
package app.home

import fr.quarevan.app.ui.module.home.map.MapMarker
import fr.quarevan.app.ui.module.home.map.MapMarkers
import mapaddress.MapCameraUpdate
import java.time.Duration

sealed class MapState {

    abstract val minimumTaxisEta: Duration?

    data class DefaultState(
        val markers: MapMarkers = MapMarkers(),
        val keepCurrentZoom: Boolean = true,
        override val minimumTaxisEta: Duration? = null
    ) : MapState()

    data class FocusedPickUpRecapState(
        val orderAddressMarker: MapMarker.OrderAddress,
        val orderAddressTargetPoint: MapCameraUpdate,
        override val minimumTaxisEta: Duration?
    ) : MapState()
}
