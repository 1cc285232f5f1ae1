package homemap2

import androidx.lifecycle.d0_2
import mappointer.MapPointerIndicatorViewModel
import mappointer.MapPointerIndicatorViewModelProvider

class MapViewModelFactory(
    private val provider: MapPointerIndicatorViewModelProvider
) : (d0_2) -> MapPointerIndicatorViewModel {
    /**
     * The argument is ignored; every call returns whatever provider.get() yields.
     */
    override fun invoke(it: d0_2): MapPointerIndicatorViewModel {
        return provider.get()
    }
}
