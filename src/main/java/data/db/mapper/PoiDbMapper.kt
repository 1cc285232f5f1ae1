/*
 * Converts POIs to and from their OrmLite rows and hands the type to PoiTypeDbMapper. A row keeps
 * only the id, both labels, the type code and the coordinates, so the caller supplies the meeting
 * points when reading a row back.
 */
package data.db.mapper

import app.model.AddressDetails
import app.model.Coordinates
import app.model.MeetingPoint
import app.model.Poi
import fr.quarevan.app.data.db.model.PoiOrmLite

class PoiDbMapper(private val poiTypeDbMapper: PoiTypeDbMapper) {

    fun toOrmLite(entity: Poi): PoiOrmLite {
        return PoiOrmLite(entity.id).apply {
            // The POI's label goes to the category column and labelToDisplay goes to the label
            // column; toEntity swaps them back.
            setCategoryLabel(entity.label)
            setType(poiTypeDbMapper.toDbCode(entity.type))
            setLabel(entity.labelToDisplay)
            setLatitude(entity.address.coordinates.latitude)
            setLongitude(entity.address.coordinates.longitude)
        }
    }

    fun toEntity(dbModel: PoiOrmLite, meetingPoints: ArrayList<MeetingPoint>) =
            dbModel.run {
                // A null or unknown type code reads back as OTHER, and the last constructor
                // argument is always false.
                Poi(
                        id,
                        AddressDetails(
                                Coordinates(
                                        latitude.toDouble(),
                                        longitude.toDouble()
                                )
                        ),
                        meetingPoints,
                        label,
                        categoryLabel,
                        poiTypeDbMapper.fromDbCode(type),
                        false
                )
            }
}
