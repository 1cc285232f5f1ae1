package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import java.time.LocalDate
import java.time.LocalTime

/** What the user does on the date and time sheet of a later ride. */
sealed class SelectTripDateAction {
    data object Confirm : SelectTripDateAction()
    data object Dismiss : SelectTripDateAction()
    data object OpenDatePicker : SelectTripDateAction()
    data object OpenTimePicker : SelectTripDateAction()
    data class DateSelected(val date: LocalDate) : SelectTripDateAction()
    data object DatePickerDismissed : SelectTripDateAction()
    data class TimeSelected(val time: LocalTime) : SelectTripDateAction()
    data object TimePickerDismissed : SelectTripDateAction()
    data object ClearError : SelectTripDateAction()
}
