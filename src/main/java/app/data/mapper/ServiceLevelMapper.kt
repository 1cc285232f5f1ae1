/*
 * A data ServiceLevel becomes a ServiceLevel2: the id is resolved to a type through
 * serviceLevelTypeMapper, and the price string becomes an optional FloatFormat. Enabled state,
 * vehicles and availabilities pass through unchanged.
 */
package app.data.mapper

import app.model.ServiceLevel2
import fr.quarevan.app.data.model.ServiceLevel
import app.format.FloatFormat

class ServiceLevelMapper(
    val availabilityMapper: AvailabilityMapper,
    val serviceLevelTypeMapper: ServiceLevelMapper2,
    val vehicleMapper: MappingDefaults,
) {

    fun map(dataServiceLevel: ServiceLevel): ServiceLevel2 {
        val id = dataServiceLevel.id
        val type = serviceLevelTypeMapper.toServiceLevel(id)
        // A missing or non-numeric price such as "n/a" gives a null amount instead of an
        // exception, while "12.5" becomes FloatFormat(12.5f).
        val amount = dataServiceLevel.price?.toFloatOrNull()?.let { FloatFormat(it) }
        return ServiceLevel2(
            id,
            dataServiceLevel.enabled,
            type,
            amount,
            dataServiceLevel.vehicles,
            dataServiceLevel.availabilities,
        )
    }
}
