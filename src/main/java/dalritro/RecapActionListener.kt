/*
 * Passes each options result on to the recap fragment's view model, wrapped as an
 * OptionsResultReceived action for its onAction handler.
 */
package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroAction
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import options.OptionsResult
import options.OptionsResultListener

class RecapActionListener(val fragment: DalriTroFragment) : OptionsResultListener {
    override fun onOptionsResult(result: OptionsResult) {
        fragment.viewModel.onAction(DalriTroAction.OptionsResultReceived(result))
    }
}
