/*
 * Immutable display state for the look-on-map screen: an optional address label, flags for
 * my-location, validation and loading, and the set of markers to draw. Nested sealed hierarchies
 * describe markers, each with an id, coordinates and a drawable icon, and a pointer that is either
 * tied to a marker id or a bare point.
 */
package fr.quarevan.app.ui.module.lookonmap

import app.model.Coordinates
import map.MapEvent

data class LookOnMapUiModel(
    val address: String?,
    val showMyLocation: Boolean,
    val isValidationEnabled: Boolean,
    val markers: Set<MapMarkerModel>,
    val showLoading: Boolean
) {
    sealed class MapMarkerModel {
        abstract val id: String
        abstract val coordinates: Coordinates
        abstract val iconRes: Int

        data class Poi(
            override val id: String,
            override val coordinates: Coordinates,
            override val iconRes: Int
        ) : MapMarkerModel()

        data class Favorite(
            override val id: String,
            override val coordinates: Coordinates,
            override val iconRes: Int
        ) : MapMarkerModel()
    }

    sealed class PointerModel {
        abstract val coordinates: Coordinates
        abstract val pointerIndicatorLabel: String?
        abstract val animate: Boolean
        /**
         * Optional map event, left null when no zoom change accompanies the pointer.
         */
        abstract val zoom: MapEvent?

        data class Marker(
            val id: String,
            override val coordinates: Coordinates,
            override val pointerIndicatorLabel: String?,
            override val animate: Boolean,
            override val zoom: MapEvent?
        ) : PointerModel()

        /**
         * Unlike Marker it has no id, and its indicator label defaults to null.
         */
        data class Point(
            override val coordinates: Coordinates,
            override val pointerIndicatorLabel: String? = null,
            override val animate: Boolean,
            override val zoom: MapEvent?
        ) : PointerModel()
    }
}
