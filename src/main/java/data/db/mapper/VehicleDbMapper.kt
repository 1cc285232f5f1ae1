/*
 * Converts vehicles to stored rows and back with static functions. The plate, model, year and
 * seats are kept in the row's type, options and passenger-count columns.
 */
package data.db.mapper

import fr.quarevan.app.data.db.model.VehicleOrmLite
import fr.quarevan.app.data.model.Vehicle

class VehicleDbMapper {
    companion object {
        /**
         * toVehicle reads these same four columns, so changing one pairing requires changing both
         * functions.
         */
        fun toVehicleOrmLite(vehicle: Vehicle) = VehicleOrmLite(vehicle.key).also {
            it.setType(vehicle.plate)
            it.setOptionsCanon(vehicle.model)
            it.setMinPassengerCount(vehicle.year)
            it.setMaxPassengerCount(vehicle.seats)
        }

        /** The vehicle of a stored row, read back as [toVehicleOrmLite] wrote it. */
        fun toVehicle(entity: VehicleOrmLite) = Vehicle(entity.id).also {
            it.plate = entity.type
            it.model = entity.optionsCanon
            it.year = entity.minPassengerCount
            it.seats = entity.maxPassengerCount
        }
    }
}
