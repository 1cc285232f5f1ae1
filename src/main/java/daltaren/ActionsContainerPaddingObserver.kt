/*
 * Sets the bottom padding of the recap overlay's actions container from each received insets
 * value, keeping its current left, top and right padding.
 */
package daltaren

import fr.quarevan.app.ui.module.home.overlays.recap.DalriTroOverlayFragment
import orchestrator.HomeStateOrchestratorViewModel as HomeParams

class ActionsContainerPaddingObserver(
    private val fragment: DalriTroOverlayFragment,
) : (HomeParams.Insets) -> Unit {

    override fun invoke(inset: HomeParams.Insets) {
        val binding = fragment.binding
        val actionsContainer = binding.actionsContainer
        actionsContainer.run {
            // Only the bottom edge changes, so padding set on other edges survives repeated calls.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                inset.padding.bottom,
            )
        }
    }
}
