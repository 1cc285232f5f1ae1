package app.booking.navigation

import androidx.lifecycle.SavedStateHandle
import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment
import fr.quarevan.app.ui.module.booking.detail.BookingDetailViewModel

/**
 * Reads fragment.helper.value on each call, not when built; the SavedStateHandle argument is ignored.
 */
fun defaultViewModelProviderFactory(
    factory: BookingDetailViewModel.ViewModelFactory,
    fragment: BookingDetailFragment,
) = { _: SavedStateHandle ->
    factory.create(fragment.helper.value)
}
