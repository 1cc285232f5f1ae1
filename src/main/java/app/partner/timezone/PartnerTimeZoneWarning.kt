/*
 * Builds a partner's time-zone warning text. When TimeZoneWarningChecker.shouldWarn accepts the
 * possibly null partner, the localized warningOobTimeZone string is returned, passed through
 * MessageFormatter.join. Otherwise the result is an empty string.
 */
package app.partner.timezone

import android.content.res.Resources
import androidx.annotation.StringRes
import app.zone.TimeZoneWarningChecker
import fr.quarevan.app.R
import fr.quarevan.app.data.model.Partner
import text.MessageFormatter

class PartnerTimeZoneWarning(val resources: Resources, val timeZoneWarningChecker: TimeZoneWarningChecker) {
    fun formatTimeZoneWarning(partner: Partner?) =
        if (timeZoneWarningChecker.shouldWarn(partner)) {
            formatWarning(R.string.warningOobTimeZone)
        } else {
            ""
        }

    private fun formatWarning(@StringRes resId: Int): String =
        MessageFormatter.join(" ", resources.getString(resId))
}
