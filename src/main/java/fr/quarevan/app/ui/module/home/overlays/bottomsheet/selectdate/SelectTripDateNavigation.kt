package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import java.time.ZonedDateTime

/** The sheet's result: the date and time confirmed, or nothing. */
sealed class SelectTripDateNavigation {
    data class ConfirmTime(val dateTime: ZonedDateTime) : SelectTripDateNavigation()
    data object Dismiss : SelectTripDateNavigation()
}
