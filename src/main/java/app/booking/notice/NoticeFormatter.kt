/*
 * Assembles the plain-text body and title of a notice from a NoticeType and a user. buildMessage
 * builds optional sections separately (a lost-property header, an intro with a type-specific
 * disclaimer, a museum block and a booking confirmation) and joins them in a fixed order. The user
 * section comes from the injected UserSectionFormatter. getHeading maps the type, and for lost
 * property the brand, to a string resource, while the two supplied formatters render booking dates
 * and times.
 */
package app.booking.notice

import fr.quarevan.app.R
import android.content.res.Resources
import notices.BookingNotice
import java.time.format.DateTimeFormatter
import app.model.Booking
import app.model.User
import brand.AppBrand

class NoticeFormatter(
    val appBrand: AppBrand,
    val resources: Resources,
    val userComponentFactory: UserSectionFormatter,
    val shortDateFormat: DateTimeFormatter,
    val shortTimeFormat: DateTimeFormatter
) {

    /**
     * LostProperty and Claim carry a Booking and implement BookingNotice, which makes buildMessage
     * add the confirmation section; the three objects carry no data.
     */
    sealed class NoticeType {
        data class LostProperty(override val booking: Booking) : NoticeType(), BookingNotice
        data class Claim(override val booking: Booking) : NoticeType(), BookingNotice
        data object LoyaltyOffer : NoticeType()
        data object MuseumPass : NoticeType()
        data object Referent : NoticeType()
    }

    fun buildMessage(type: NoticeType, user: User): String {
        val isLostProperty = type is NoticeType.LostProperty
        // Only lost property notices get this header; for every other type it stays null and is
        // skipped below.
        val potentiallyLoyaltyHeader =
            if (isLostProperty) {
                resources.getString(R.string.loyalty_notice_text_potential_mastercard_benefits)
            } else {
                null
            }
        val isMuseumPass = type is NoticeType.MuseumPass
        // MuseumPass and LoyaltyOffer each get their own disclaimer; the other types get none, so
        // the intro leaves that part out.
        val disclaimer = when {
            isMuseumPass -> resources.getString(R.string.loyalty_notice_text_muse_disclaimer)
            type is NoticeType.LoyaltyOffer -> resources.getString(R.string.loyalty_notice_text_amount_exclusion_disclaimer)
            else -> null
        }

        val introText = buildString {
            // apply runs on the builder returned by append, so the text is the intro, a blank
            // line, the optional disclaimer followed by a blank line, then the outro ending in one
            // newline.
            append(resources.getString(R.string.loyalty_notice_text_service_intro)).apply {
                append('\n')
                appendLine()
                disclaimer?.let {
                    append(it)
                    append('\n')
                    appendLine()
                }
                append(resources.getString(R.string.loyalty_notice_text_service_outro))
                append('\n')
            }
        }

        val isMuseumOffer = isMuseumPass

        // Only museum pass notices get this block, which holds the museum text and then the outro
        // again, each on its own line.
        val muse = if (isMuseumOffer) {
            buildString {
                append(resources.getString(R.string.loyalty_notice_text_muse)).apply {
                    append('\n')
                }
                append(resources.getString(R.string.loyalty_notice_text_service_outro)).apply {
                    append('\n')
                }
            }
        } else {
            null
        }
        // Called for every type, including those without a booking, so the implementation must
        // cope with both cases.
        val userInfo = userComponentFactory.formatUserSection(type, user)

        // Built only for BookingNotice types. Missing booking fields print as empty values after
        // their labels, and the date and time lines both come from the same booking time.
        val confirmation = type.let {
            when (it) {
                is BookingNotice -> {
                    val booking = it.booking
                    buildString {
                        appendLine(resources.getString(R.string.loyalty_notice_text_confirmation))
                        appendLine(
                            resources.getString(
                                R.string.loyalty_notice_text_booking_no,
                                booking.reference ?: ""
                            )
                        )
                        appendLine(
                            resources.getString(
                                R.string.loyalty_notice_text_date,
                                booking.time?.let { dateTime -> shortDateFormat.format(dateTime) } ?: ""
                            )
                        )
                        appendLine(
                            resources.getString(
                                R.string.loyalty_notice_text_time,
                                booking.time?.let { dateTime -> shortTimeFormat.format(dateTime) } ?: ""
                            )

                        )
                        appendLine(
                            resources.getString(
                                R.string.loyalty_notice_text_license_plate_no,
                                booking.taxi?.vehiclePlateNumber ?: ""
                            )
                        )
                        appendLine(
                            resources.getString(
                                R.string.loyalty_notice_text_fleet_no,
                                booking.taxi?.code ?: ""
                            )
                        )
                        appendLine(
                            resources.getString(
                                R.string.loyalty_notice_text_vip_code,
                                booking.clubCdg7 ?: ""
                            )
                        )
                    }
                }
                else -> null
            }
        }

        // Sections are joined in this order, each followed by an extra '\n'. Because the sections
        // built here already end with a newline, this leaves a blank line between them. A Claim,
        // for example, yields the intro, the user details and then the confirmation, with no
        // header or museum block.
        return buildString {
            // Header shown for lost property notices
            potentiallyLoyaltyHeader?.also {
                append(it)
                append('\n')
                append('\n')
            }
            // Intro section
            append(introText)
            append('\n')
            // Museum pass section
            muse?.also { append(it); append('\n') }
            // User details
            append(userInfo)
            append('\n')
            // Booking confirmation details
            (confirmation)?.also { append(it); append('\n') }
        }
    }

    fun getHeading(type: NoticeType): String {

        // The outer when covers every case of the sealed type, and the inner one lists both
        // AppBrand entries with no else, so any new type or brand needs a title here before the
        // code compiles. LoyaltyOffer and MuseumPass share one title.
        val id = when (type) {
            is NoticeType.LostProperty -> when (appBrand) {
                AppBrand.ABO -> R.string.loyalty_notice_title_lost_property_atm
                AppBrand.GP -> R.string.loyalty_notice_title_lost_property_epea
            }
            is NoticeType.Claim -> R.string.loyalty_notice_title_claim
            is NoticeType.LoyaltyOffer,
            is NoticeType.MuseumPass -> R.string.loyalty_notice_title_loyalty_offer
            is NoticeType.Referent -> R.string.ride_tracker_title_share_taxi_one_notice
        }

        return resources.getString(id)

    }
}
