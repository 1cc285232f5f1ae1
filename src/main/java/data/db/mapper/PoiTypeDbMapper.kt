/*
 * Maps each PoiType to a one-letter database code and back; OTHER has no code.
 */
package data.db.mapper

import app.model.Poi.PoiType

class PoiTypeDbMapper {

    fun toDbCode(type: PoiType) = when (type) {
        PoiType.AIRPORT -> "A"
        PoiType.TRAIN_STATION -> "G"
        PoiType.LA_DEFENSE -> "D"
        PoiType.EVENT -> "E"
        PoiType.OTHER -> null
    }

    /**
     * Null and unrecognised codes read as OTHER, so OTHER survives a round trip through null.
     */
    fun fromDbCode(value: String?) = when (value) {
        "A" -> PoiType.AIRPORT
        "G" -> PoiType.TRAIN_STATION
        "D" -> PoiType.LA_DEFENSE
        "E" -> PoiType.EVENT
        else -> PoiType.OTHER
    }
}
