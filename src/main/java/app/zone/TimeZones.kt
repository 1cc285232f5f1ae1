package app.zone

import fr.quarevan.app.data.model.Partner
import java.time.Instant
import java.time.ZoneId

/** The zone an order's times are read in: the partner's for a partner ride, else the device's. */
class TimeZoneDisplayMapper {
    fun toZoneId(partner: Partner?): ZoneId = partner?.timeZone?.toZoneId() ?: ZoneId.systemDefault()
}

/**
 * A warning is due when the partner's zone is now at another offset than the device's zone.
 */
class TimeZoneWarningChecker {
    fun shouldWarn(partner: Partner?): Boolean {
        val zone = partner?.timeZone?.toZoneId() ?: return false
        val now = Instant.now()
        return zone.rules.getOffset(now) != ZoneId.systemDefault().rules.getOffset(now)
    }
}
