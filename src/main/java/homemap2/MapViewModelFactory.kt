package homemap2

import androidx.lifecycle.viewmodel.CreationExtras as d0_2
import pointerindicator.MapPointerIndicatorViewModel
import pointerindicator.MapPointerIndicatorViewModelProvider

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
