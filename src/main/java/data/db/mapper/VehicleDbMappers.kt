/*
 * Holds one vehicle mapper, exposed unchanged as a public property.
 */
package data.db.mapper

internal class VehicleDbMappers(
    val vehicleDbMapper: VehicleDbMapper
)
