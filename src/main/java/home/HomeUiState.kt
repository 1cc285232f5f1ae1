package home

/**
 * The stage of the order on the home map: putting it together ([PRE_ORDER]: taxis, favourites and
 * POIs around the pick-up, the user's position) or its recap ([RECAP]: only the order's addresses).
 */
enum class HomeUiState(
    val showsOrderAddresses: Boolean,
    val showsMapMarkers: Boolean,
    val showMyLocation: Boolean,
) {
    PRE_ORDER(showsOrderAddresses = true, showsMapMarkers = true, showMyLocation = true),
    RECAP(showsOrderAddresses = true, showsMapMarkers = false, showMyLocation = false),
}
