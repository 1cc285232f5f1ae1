package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroAction
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import selection.SelectionResult
import selection.SelectionResultListener

/**
 * Passes each selection result on to the recap fragment's view model, wrapped as a
 * SelectionResultReceived action for its onAction handler.
 */
class RecapResultListener(val fragment: DalriTroFragment) : SelectionResultListener {
    override fun onSelectionResult(result: SelectionResult) {
        fragment.viewModel.onAction(DalriTroAction.SelectionResultReceived(result))
    }
}
