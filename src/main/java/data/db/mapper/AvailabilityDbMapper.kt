/*
 * Maps availabilities to stored rows and back through a short booking-type code: immediate is
 * "imm" and later is "adv". The code is used both as the row id and as the booking type. Writing
 * is static and needs no logger. Reading returns null for a null row or for an unknown code, and
 * logs only the unknown-code case.
 */
package data.db.mapper

import app.log.Logger
import app.model.Availability
import app.model.Availability.BookingTypeKind
import fr.quarevan.app.data.db.model.AvailabilityOrmLite

class AvailabilityDbMapper(private val logger: Logger) {

    companion object {
        fun toAvailabilityOrmLite(availability: Availability): AvailabilityOrmLite {
            val serial = when (availability.kind) {
                BookingTypeKind.IMMEDIATE -> "imm"
                BookingTypeKind.LATER -> "adv"
            }
            return AvailabilityOrmLite(serial).apply {
                bookingType = serial
            }
        }
    }

    fun toAvailability(dbModel: AvailabilityOrmLite?): Availability? {
        return dbModel?.let {
            val key = dbModel.id
            val serial = dbModel.bookingType
            // Any other stored code, including null, gives a null kind, so the row is dropped
            // rather than guessed.
            val bookingType = when (serial) {
                "adv" -> BookingTypeKind.LATER
                "imm" -> BookingTypeKind.IMMEDIATE
                else -> null
            }
            if (bookingType != null) {
                Availability(key, bookingType)
            } else {
                logger.debug(message = "Availability type null. Cannot map model.")
                null
            }
        }
    }
}
