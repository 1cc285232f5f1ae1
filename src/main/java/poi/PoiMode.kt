package poi

/** The POI category that a POI panel lists. */
enum class PoiMode { TRAIN_STATION, AIRPORT, LA_DEFENSE, OTHER_SITES, EVENT }
