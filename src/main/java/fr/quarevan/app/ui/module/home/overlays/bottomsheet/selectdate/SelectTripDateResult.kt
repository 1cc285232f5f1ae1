package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import java.io.Serializable
import java.time.ZonedDateTime

/**
 * What the date sheet hands back to the screen that opened it, under [REQUEST_KEY] and
 * [BUNDLE_KEY]: the date and time chosen, or nothing.
 */
sealed class SelectTripDateResult : Serializable {
    data class DateSelected(val date: ZonedDateTime) : SelectTripDateResult()
    data object Dismissed : SelectTripDateResult()

    companion object {
        const val REQUEST_KEY = "SELECT_TRIP_DATE_REQUEST_KEY"
        const val BUNDLE_KEY = "SELECT_TRIP_DATE_BUNDLE_KEY"
    }
}
