/*
 * Turns the sheet's view-model state into the text its UI shows, adding a warning and a time
 * suffix that depend on the partner.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import android.content.res.Resources
import app.ui.selecttripdate.SelectTripDateUiModel
import timeformat.TimeLabelFormatter
import app.partner.timezone.PartnerTimeZoneWarning
import app.zone.TimeZoneWarningChecker
import java.time.format.DateTimeFormatter

/**
 * Maps a [SelectTripDateViewModel.State] into a [SelectTripDateUiModel].
 */
class SelectTripDateStateMapper(
    val resources: Resources,
    private val timeZoneWarningChecker: TimeZoneWarningChecker,
    private val timeSuffixFactory: PartnerTimeZoneWarning,
) {

    fun toUiModel(state: SelectTripDateViewModel.State) =
        SelectTripDateUiModel(
            localDateWarning = if (timeZoneWarningChecker.shouldWarn(state.partner)) {
                // This resource string is shown only when the checker warns for the state's
                // partner; otherwise the warning is null.
                resources.getString(2132017584)
            } else {
                null
            },
            informationLabel = state.informationLabel,
            date = state.currentDate
                .format(dateFormatter),
            time = TimeLabelFormatter.format(
                time = state.currentTime.format(timeFormatter),
                suffix = timeSuffixFactory.formatTimeZoneWarning(state.partner),
            ),
            errorMessage = state.errorMessage,
        )

    private companion object {
        // Full day name and then day-month-year, with day and month padded to two digits; the day
        // name follows the default locale.
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE dd-MM-yyyy")
        // A 24-hour clock with zero padding, so 9:05 becomes "09:05" before the suffix is added.
        val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
