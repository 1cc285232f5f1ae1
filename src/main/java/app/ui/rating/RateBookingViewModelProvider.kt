package app.ui.rating

import androidx.lifecycle.SavedStateHandle
import fr.quarevan.app.ui.module.booking.rating.RateBookingFragment

/** Creates the rating screen's view model from the fragment's provider. */
class RateBookingViewModelProvider(private val fragment: RateBookingFragment) : Function1<SavedStateHandle, LoginStateViewModel> {
    /**
     * The argument is ignored; the view model always comes from the fragment's provider.
     */
    public override fun invoke(it: SavedStateHandle): LoginStateViewModel {
        return fragment.viewModelProvider.get()
    }
}
