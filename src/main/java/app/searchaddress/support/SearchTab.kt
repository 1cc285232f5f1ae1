package app.searchaddress.support

/** The search screen's tabs: the favourites, then the POI categories. */
enum class SearchTab { FAVORITE, TRAIN_STATION, AIRPORT, LA_DEFENSE, OTHER_SITES, EVENT }
