/*
 * Keeps the fragment's loading dialog in step with the model's isLoading flag, showing it while
 * the flag is true and hiding it otherwise.
 */
package app.dalrora.ui

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaFragment
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaUiModel

internal class LoadingStateUpdater(private val fragment: DalroRaFragment) :
    (DalroRaUiModel) -> Unit {

    override fun invoke(model: DalroRaUiModel) {
        if (model.isLoading) {
            // requireContext throws unless the fragment is attached.
            fragment.loadingDialogHelper.show(fragment.requireContext())
        } else {
            fragment.loadingDialogHelper.hide()
        }
    }
}
