/*
 * Turns a MapPointerIndicatorViewModelProvider into a function from CreationExtras to a view
 * model; the extras are ignored and the provider decides each instance.
 */
package homemap2

import androidx.lifecycle.viewmodel.CreationExtras
import pointerindicator.MapPointerIndicatorViewModel
import pointerindicator.MapPointerIndicatorViewModelProvider

class MapViewModelFactory(
    private val provider: MapPointerIndicatorViewModelProvider
) : (CreationExtras) -> MapPointerIndicatorViewModel {
    override fun invoke(it: CreationExtras): MapPointerIndicatorViewModel {
        return provider.get()
    }
}
