package fr.quarevan.app.ui.module.booking.edit

import android.content.res.Resources
import app.model.Destination
import app.model.User
import app.partner.timezone.PartnerTimeZoneWarning
import app.zone.TimeZoneDisplayMapper
import brand.AppBrand
import fr.quarevan.app.R
import fr.quarevan.app.data.model.Partner
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import meetingpoint.WaitingOption

/** The texts of the booking edition screen. */
class BrilaNoUiMapper(
    val resources: Resources,
    val appBrand: AppBrand,
    val userMapper: UserMapper,
    val dateFormatter: DateTimeFormatter = DATE_FORMAT,
    val timeFormatter: DateTimeFormatter = TIME_FORMAT,
) {

    /** As BrilaNoPresenterFactory builds it; the reference hint reads the same Resources. */
    constructor(
        resources: Resources,
        bookingMapper: app.data.mapper.BookingMapper,
        appBrand: AppBrand,
        partnerTimeZoneWarning: PartnerTimeZoneWarning,
        timeZoneDisplayMapper: TimeZoneDisplayMapper,
        dateFormatter: DateTimeFormatter,
        timeFormatter: DateTimeFormatter,
    ) : this(resources, appBrand, UserMapper(resources), dateFormatter, timeFormatter)

    /** The ride's date and time, in the ride's own time zone. */
    fun formatDate(partner: Partner?, date: ZonedDateTime): String =
        dateFormatter.format(date) + " à " + timeFormatter.format(date)

    fun addressTitle(address: Destination): String? = when (address) {
        is Destination.OnPoi -> address.poi.name
        is Destination.OnUserAddress -> address.userAddress.label ?: address.address.label
        else -> address.address.label ?: address.address.line1
    }

    /** A POI's meeting point, once chosen, else the address's line. */
    fun addressSubtitle(address: Destination): String? = (address as? Destination.OnPoi)?.meetingPoint?.let { it.label ?: it.pickupPoint } ?:
        listOfNotNull(address.address.line1, address.address.postalCode, address.address.city)
            .joinToString(" ").ifBlank { null }

    /** The pick-up model keeps no waiting option: the POI pick-up stays as it is. */
    fun applyWaitingOption(waitingOption: WaitingOption, pickUp: Destination.OnPoi): Destination.OnPoi = pickUp

    /** The hint of the reference field, from the account's rule. */
    class UserMapper(private val resources: Resources) {
        fun map(user: User): String =
            if (user.labelRule == User.LabelRuleType.REQUIRED || user.labelRule == User.LabelRuleType.REGEX) {
                resources.getString(R.string.booking_edition_reference_required)
            } else {
                resources.getString(R.string.booking_edition_reference_optional)
            }
    }

    private companion object {
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.FRENCH)
        val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.FRENCH)
    }
}
