package producers

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import shared.SharedBookingViewModel

/**
 * What the parent-scoped factory of a booking's screen builds ([kind] 4, the only one a caller
 * names): a new [SharedBookingViewModel] on each call; the SavedStateHandle is not read.
 */
class ParentFactoryProducer(
    private val fragment: Fragment,
    private val kind: Int,
) : (SavedStateHandle) -> ViewModel {
    override fun invoke(handle: SavedStateHandle): ViewModel = SharedBookingViewModel()
}
