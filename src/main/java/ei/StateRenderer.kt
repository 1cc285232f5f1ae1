/*
 * Applies a LookOnMapUiModel to the fragment. The address text and validate button are updated
 * directly, and the loading dialog is shown or dismissed. Location display and map content are
 * updated in coroutines on the view lifecycle.
 */
package ei

import extensions.launchOnViewLifecycle
import extensions.fragmentScope as viewLifecycleScope
import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment
import fr.quarevan.app.ui.module.lookonmap.LookOnMapUiModel
import kotlinx.coroutines.launch

class StateRenderer(val receiver: LookOnMapFragment) : (LookOnMapUiModel) -> Unit {

    override fun invoke(state: LookOnMapUiModel) {
        receiver.binding.address.text = state.address
        receiver.binding.validateButton.isEnabled = state.isValidationEnabled

        // Every state calls show or dismiss, even when the loading flag has not changed.
        if (state.showLoading) {
            receiver.loadingDialogHelper.show(receiver.requireContext())
        } else {
            receiver.loadingDialogHelper.dismiss()
        }
        receiver.launchOnViewLifecycle(

            SettingsItem(
                receiver,
                state.showMyLocation,
                null
            )
        )
        receiver.viewLifecycleScope().launch(
            block = MapModelRenderer(
                receiver,
                state,
                null
            )
        )
    }
}
