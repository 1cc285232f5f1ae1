/*
 * Converts REST availability entries into domain Availability values and keeps only the booking
 * types it recognises.
 */
package app.data.mapper

import app.model.Availability
import fr.quarevan.app.data.net.entity.servicelevels.RestAvailable

class AvailabilityMapper {
    /**
     * Any bookingType other than "imm" or "adv" is dropped, so the result can be shorter than the
     * input; the order of the kept entries is unchanged.
     */
    fun toAvailabilityList(availabilities: List<RestAvailable>): List<Availability> =
        availabilities.mapNotNull { availability ->
            val kind = when (availability.bookingType) {
                "imm" -> Availability.BookingTypeKind.IMMEDIATE
                "adv" -> Availability.BookingTypeKind.LATER
                else -> null
            }
            kind?.let { Availability(bookingType = availability.bookingType, kind = it) }
        }
}
