/*
 * Renders the passenger part of a DradaDexState onto the fragment's views: icon, visibility,
 * accessibility description and count text are all overwritten on each call, so the views show
 * only the last state applied.
 */
package dradadex

import androidx.core.view.isVisible
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexState

class PassengerSelectionBinder constructor(
    private val fragment: DradaDexFragment
) : Function1<DradaDexState, Unit> {
    override fun invoke(state: DradaDexState) {
        fragment.binding.passengerIcon.setImageResource(state.passengerIconResId)
        fragment.binding.passengerSelection.isVisible = state.passengerSelection.isVisible
        fragment.binding.passengerSelection.contentDescription = state.passengerSelection.contentDescription
        fragment.binding.passengerCount.text = state.passengerSelection.text
    }
}
