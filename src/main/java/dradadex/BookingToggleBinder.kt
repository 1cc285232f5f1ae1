/*
 * Copies MapViewState.isActivated onto the activated state of the fragment's booking toggle each
 * time it is invoked.
 */
package dradadex

import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment
import homemap.MapViewState

class BookingToggleBinder constructor(
    private val fragment: DradaDexFragment
) : (MapViewState) -> Unit {
    override fun invoke(state: MapViewState) {
        fragment.binding.bookingToggle.isActivated = state.isActivated
    }
}
