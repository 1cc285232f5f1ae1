package poi

import androidx.lifecycle.d0_2
import booking.BookingEditionViewModel
import javax.inject.Provider

/**
 * For index 0 builds the POI panel view model from the fragment's mode and navigation
 * arguments; otherwise returns the view model supplied by the provider.
 */
class DependencyProvider(private val owner: Any, private val index: Int) : (d0_2) -> Any? {
    /**
     * For index 0 `owner` must be a PoiFragment; otherwise it must be a Provider yielding a
     * BookingEditionViewModel, or the cast throws.
     */
    override fun invoke(it: d0_2): Any? = when (index) {
        0 -> {
            val fragment = owner as PoiFragment
            fragment.poiViewModelFactory.create(fragment.mode, fragment.navArgs)
        }
        else -> (owner as Provider<*>).get() as BookingEditionViewModel
    }
}
