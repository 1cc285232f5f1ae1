/*
 * Shows the fragment's location button with an animation while the keyboard is hidden, and hides
 * it while the keyboard is showing.
 */
package daltaren

import fr.quarevan.app.ui.module.home.overlays.recap.DalriTroOverlayFragment
import views.setVisibilityAnimated

/**
 * Show/Hide the button
 */
class LocationButtonVisibilityObserver(
    private val fragment: DalriTroOverlayFragment,
) : (Boolean) -> Unit {

    override fun invoke(isKeyboardShowing: Boolean) {
        val binding = fragment.binding
        binding.locationButton.setVisibilityAnimated(!isKeyboardShowing)
    }
}
