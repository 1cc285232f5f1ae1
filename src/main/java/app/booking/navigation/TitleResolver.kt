package app.booking.navigation

import androidx.lifecycle.SavedStateHandle as d0_2
import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment
import fr.quarevan.app.ui.module.booking.detail.BookingDetailViewModel

/**
 * Reads fragment.helper.value on each call, not when built; the d0_2 argument is ignored.
 */
fun defaultViewModelProviderFactory(
    factory: BookingDetailViewModel.ViewModelFactory,
    fragment: BookingDetailFragment,
) = { _: d0_2 ->
    factory.create(fragment.helper.value)
}
