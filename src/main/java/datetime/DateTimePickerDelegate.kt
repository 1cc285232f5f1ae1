package datetime

import java.time.LocalDate
import java.time.LocalTime
import java.time.Period
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the date picker shows, on which date, and how far ahead it lets the user pick. */
sealed class DateSelectionState {
    data object Hidden : DateSelectionState()
    data class Shown(val date: LocalDate, val bookingLimitPeriod: Period) : DateSelectionState()
}

/** Whether the time picker shows, and on which time. */
sealed class TimeSelectionState {
    data object Hidden : TimeSelectionState()
    data class Shown(val time: LocalTime) : TimeSelectionState()
}

/**
 * Holds the date and time pickers' visibility and selection for a view model; each selection is
 * handed to the owner through [onSelectedDateChanged] and [onSelectedTimeChanged].
 */
class DateTimePickerDelegate(
    val scope: CoroutineScope,
    val onSelectedDateChanged: (LocalDate) -> Unit,
    val onSelectedTimeChanged: (LocalTime) -> Unit,
) {
    var selectedDate: LocalDate? = null
    var selectedTime: LocalTime? = null

    val mutableDateSelectionState = MutableStateFlow<DateSelectionState>(DateSelectionState.Hidden)
    val dateSelectionState: StateFlow<DateSelectionState> = mutableDateSelectionState

    val mutableTimeSelectionState = MutableStateFlow<TimeSelectionState>(TimeSelectionState.Hidden)
    val timeSelectionState: StateFlow<TimeSelectionState> = mutableTimeSelectionState
}
