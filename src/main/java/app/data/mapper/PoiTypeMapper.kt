/*
 * Maps single-letter type codes to Poi.PoiType. Matching is case-sensitive, so "a" is not AIRPORT,
 * and any unknown code becomes OTHER.
 */
package app.data.mapper

import app.model.Poi

class PoiTypeMapper {
    companion object {
        fun toPoiType(restType: String): Poi.PoiType {
            return when (restType) {
                "A" -> Poi.PoiType.AIRPORT
                "E" -> Poi.PoiType.EVENT
                "G" -> Poi.PoiType.TRAIN_STATION
                "D" -> Poi.PoiType.LA_DEFENSE
                else -> Poi.PoiType.OTHER
            }
        }
    }
}
