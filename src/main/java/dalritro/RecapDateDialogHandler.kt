/*
 * Serves as a one-argument function whose behaviour is chosen by kind. Target holds the object
 * each branch acts on, and value is the argument the function is called with. Callers must pair
 * each kind with the matching target type, because every branch casts without checking.
 */
package dalritro

import domain.CheckTripDateUseCase
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel.RecapUiState
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateDialogFragment
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel

// kind 0 copies the checked trip dates into the recap state, kind 1 creates the date dialog's
// view model, any other kind navigates back from order tracking.
class RecapDateDialogHandler(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Value must be the current RecapUiState; the result is a copy carrying the four
                // date fields, and value itself is not changed.
                val state = value as RecapUiState
                val response = target as CheckTripDateUseCase.Response
                return state.copy(
                    selectedScheduleDate = response.scheduleDate,
                    selectedEarliestPickUpDate = response.earliestPickUpDate,
                    selectedLatestPickUpDate = response.latestPickUpDate,
                    isDateValid = response.isDateValid,
                )
            }

            1 -> {
                val fragment = target as SelectTripDateDialogFragment
                return fragment.viewModelFactory.create(fragment.args)
            }

            else -> {
                (target as OrderTrackingViewModel).navigateBack()
                // Returns Unit so that this branch, like the others, gives back a value.
                return Unit
            }
        }
    }
}
