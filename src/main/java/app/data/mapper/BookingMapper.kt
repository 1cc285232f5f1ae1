/*
 * Bundles five mappers for options, availabilities, POI types and delimited lists, and declares no
 * behaviour of its own.
 */
package app.data.mapper

import data.db.mapper.AvailabilityDbMapper
import data.db.mapper.OptionDbMapper
import tws.StringDelimitedListMapper

class BookingMapper(
    val optionDbMapper: OptionDbMapper,
    val poiTypeMapper: PoiTypeMapper,
    val twsStringDelimitedListMapper: StringDelimitedListMapper,
    val availabilityDbMapper: AvailabilityDbMapper,
    val availabilityMapper: AvailabilityMapper,
)
