/*
 * Produces the user-details block of a notice as four labelled lines: first name, surname,
 * seniority and loyalty status. It implements UserSectionFormatter, so it can be passed to
 * NoticeFormatter, which calls it once per message.
 */
package app.booking.notice

import fr.quarevan.app.R
import android.content.res.Resources
import app.booking.notice.NoticeFormatter.NoticeType
import app.resources2.LevelLabelMapper
import notices.BookingNotice
import app.model.User
import formatting.CountFormatter

class LoyaltyUserSectionFormatter(
    val loyaltyProgramLevelMapper: LevelLabelMapper,
    val resources: Resources
) :
    UserSectionFormatter {

    override fun formatUserSection(type: NoticeType, user: User) : String {
        // The elvis applies only to the else branch: booking notices take the passenger name,
        // other types take the display name or an empty string.
        val firstName = if (type is BookingNotice) type.booking.passenger.name else user.displayName ?: ""
        val lastName = user.userName.lastName ?: ""
        val seniority =
            CountFormatter.format(user.userName.membershipYears) ?: ""
        val statusText =
            user.loyaltyProgram?.level?.let { loyaltyProgramLevelMapper.levelLabel(it) }
                ?: ""

        // Missing values become empty strings, so every label still prints, and each appendLine
        // leaves the block ending in a newline.
        return buildString {
            appendLine(resources.getString(R.string.loyalty_notice_text_name, firstName))
            appendLine(resources.getString(R.string.loyalty_notice_text_surname, lastName))
            appendLine(
                resources.getString(R.string.loyalty_notice_text_seniority, seniority)
            )
            appendLine(resources.getString(R.string.loyalty_notice_text_status, statusText))
        }
    }
}
