/*
 * Packs three callbacks into one Function1<Any, Any>, chosen by kind, so one class can create the
 * view model or act as the selection listener for either dialog.
 */
package app.stopwatch

import meetingpoint.MeetingPointSearchAction
import meetingpoint.MeetingPointPickerDialog as MeetingPointSearchFragment
import meetingpoint.MeetingPointSearchResult
import vehicleoptions.VehicleOptionsAction
import vehicleoptions.VehicleOptionsDialog as VehicleOptionsFragment

// kind 0 creates the view model, 1 selects a meeting point, any other selects a vehicle option.
class ScreenCallback(
    private val owner: Any,
    private val kind: Int,
) : Function1<Any, Any> {
    /**
     * owner and param are cast with as to the type each branch expects, so a mismatched object
     * throws ClassCastException.
     */
    override fun invoke(param: Any): Any {
        return when (kind) {
            // Each call builds a new ActionViewModel through the factory.
            0 -> (owner as ViewModelFactory).get()
            1 -> {
                (owner as MeetingPointSearchFragment).baseViewModel().onAction(
                    MeetingPointSearchAction.MeetingPointSelected(param as MeetingPointSearchResult),
                )
                // The selection branches return Unit, since only kind 0 produces a value.
                Unit
            }
            else -> {
                (owner as VehicleOptionsFragment).baseViewModel().onAction(
                    VehicleOptionsAction.OptionSelected(param as String),
                )
                Unit
            }
        }
    }
}
