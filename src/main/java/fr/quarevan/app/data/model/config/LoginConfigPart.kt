package fr.quarevan.app.data.model.config

import fr.quarevan.app.data.model.PeakHour
import fr.quarevan.app.data.model.Schedule
import java.time.ZonedDateTime

/**
 * The settings the account request gives back with the user: when each kind of data last changed
 * on the server (POIs, partners, service levels, paid service levels), the terms of use to accept,
 * refresh periods, peak hours, the discount code format and the night-cab reduction with the hours
 * it applies to.
 */
data class LoginConfigPart(
    val poiDateTz: ZonedDateTime?,
    val hubPartnerDateTz: ZonedDateTime?,
    val hubPoiDateTz: ZonedDateTime?,
    val serviceLevelsDateTz: ZonedDateTime?,
    val termsVersion: String?,
    val termsLastUpdateTz: ZonedDateTime?,
    val etaRefreshInMinutes: Int,
    val bookingListRefreshInMinutes: Int,
    val paidServiceLevelsDateTz: ZonedDateTime?,
    val taxiSharingApp: String?,
    val peakHours: List<PeakHour>,
    val discountCodeRegex: String?,
    val reductionPercentage: Int,
    val reductionMaxAmount: Int,
    val applicationList: List<Schedule>,
    val pricingList: List<Schedule>,
)
