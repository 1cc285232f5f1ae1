/*
 * Describes how the map is positioned. It is either one of the PositionOption cases or
 * AddressSelection, which sits outside that group so code can match the options alone.
 */
package app.model

import map.MapEvent

sealed class MapPosition {
    sealed class PositionOption : MapPosition() {
        data object DefaultPosition: PositionOption()
        data object FavoritePosition: PositionOption()
        data class PointPosition(val zoomLevel: MapEvent? = null): PositionOption()
        data class UserPosition(val accuracy: Float): PositionOption()
        data object PoiPosition: PositionOption()
    }

    data object AddressSelection: MapPosition()
}
