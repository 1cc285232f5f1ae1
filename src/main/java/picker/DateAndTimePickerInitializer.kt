package picker

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import datetime.DateSelectionState
import datetime.TimeSelectionState
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Shows the date and the time pickers of a screen while its view model's selection states say
 * so: the date picker opens on the state's date and offers only today up to the booking limit.
 */
class DateAndTimePickerInitializer {

    fun initDatePicker(
        context: Context,
        lifecycle: Lifecycle,
        datePickerVisibilityFlow: StateFlow<DateSelectionState>,
        onSelectDate: (LocalDate) -> Unit,
        onDismiss: () -> Unit,
    ) {
        var dialog: DatePickerDialog? = null
        lifecycle.coroutineScope.launch {
            datePickerVisibilityFlow.collect { state ->
                dialog?.setOnDismissListener(null)
                dialog?.dismiss()
                dialog = null
                if (state is DateSelectionState.Shown) {
                    dialog = DatePickerDialog(
                        context,
                        { _, year, month, day -> onSelectDate(LocalDate.of(year, month + 1, day)) },
                        state.date.year, state.date.monthValue - 1, state.date.dayOfMonth,
                    ).apply {
                        val today = LocalDate.now()
                        datePicker.minDate = today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                        datePicker.maxDate = today.plus(state.bookingLimitPeriod)
                            .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                        setOnDismissListener { onDismiss() }
                        show()
                    }
                }
            }
        }.invokeOnCompletion {
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
            dialog = null
        }
    }

    fun initTimePicker(
        context: Context,
        lifecycle: Lifecycle,
        timePickerVisibilityFlow: StateFlow<TimeSelectionState>,
        onSelectTime: (Int, Int) -> Unit,
        onDismiss: () -> Unit,
    ) {
        var dialog: TimePickerDialog? = null
        lifecycle.coroutineScope.launch {
            timePickerVisibilityFlow.collect { state ->
                dialog?.setOnDismissListener(null)
                dialog?.dismiss()
                dialog = null
                if (state is TimeSelectionState.Shown) {
                    val time: LocalTime = state.time
                    dialog = TimePickerDialog(
                        context, { _, hour, minute -> onSelectTime(hour, minute) }, time.hour, time.minute, true,
                    ).apply {
                        setOnDismissListener { onDismiss() }
                        show()
                    }
                }
            }
        }.invokeOnCompletion {
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
            dialog = null
        }
    }
}
