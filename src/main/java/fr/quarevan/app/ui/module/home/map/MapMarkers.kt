package fr.quarevan.app.ui.module.home.map

/**
 * What the home map draws: the [markers] that stay (POIs, favourites), the [pointers] redrawn on
 * each change (the taxis) and the [trip] of the order (its pick-up and drop-off), if any.
 */
data class MapMarkers(
    val markers: Set<MapMarker> = emptySet(),
    val pointers: Set<MapMarker> = emptySet(),
    val trip: Trip? = null,
) {
    data class Trip(val pickUp: MapMarker.Pointer, val dropOff: MapMarker.Pointer?)
}
