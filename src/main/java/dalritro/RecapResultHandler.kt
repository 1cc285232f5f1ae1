/*
 * Wraps every ResultData it receives in DalriTroEvent.ResultReceived and sends it to the recap
 * fragment's view model.
 */
package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroEvent
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import results.ResultData
import results.ResultListener

class RecapResultHandler(
    private val fragment: DalriTroFragment,
) : ResultListener {
    override fun onResult(result: ResultData) {
        fragment.viewModel.onEvent(DalriTroEvent.ResultReceived(result))
    }
}
