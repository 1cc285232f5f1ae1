package dalritro

import domain.CheckTripDateUseCase
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel
import tracking.TrackedItem

// kind 0 reads the date validity, kind 1 tests the item status, any other kind switches
// the tracking state to the tracking mode.
class RecapStateMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Kinds 0 and 1 give a Boolean; any other kind returns a new tracking State with pausing
        // cleared.
        return when (kind) {
            0 -> (value as CheckTripDateUseCase.Response).isDateValid

            1 -> {
                val status = (value as TrackedItem).status
                // Only Active and Pending give true; any other status gives false.
                status is TrackedItem.Status.Active || status is TrackedItem.Status.Pending
            }

            else -> (value as OrderTrackingViewModel.State).copy(
                mode = OrderTrackingViewModel.OrderTrackingState.Mode.TRACKING,
                isPaused = false,
            )
        }
    }
}
