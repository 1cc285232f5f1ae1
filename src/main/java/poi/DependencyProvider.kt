package poi

import androidx.lifecycle.SavedStateHandle
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel as BookingEditionViewModel
import javax.inject.Provider

/**
 * For index 0 builds the POI panel view model from the fragment's mode and navigation
 * arguments; otherwise returns the view model supplied by the provider.
 */
class DependencyProvider(private val owner: Any, private val index: Int) : (SavedStateHandle) -> Any? {
    /**
     * For index 0 `owner` must be a PoiFragment; otherwise it must be a Provider yielding a
     * BookingEditionViewModel, or the cast throws.
     */
    override fun invoke(it: SavedStateHandle): Any? = when (index) {
        0 -> {
            val fragment = owner as PoiFragment
            fragment.poiViewModelFactory.create(fragment.mode, fragment.navArgs)
        }
        else -> (owner as Provider<*>).get() as BookingEditionViewModel
    }
}
