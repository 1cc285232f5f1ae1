package dalritro

import app.error.ErrorResult
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import fr.quarevan.app.ui.module.searchaddress.SearchAddressAction
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment.Companion.toTabCategory
import fr.quarevan.app.ui.module.searchaddress.view.SearchAddressTabLayoutView

/**
 * Shared callback: kind 0 handles a failed city retrieval in the order recap,
 * other kinds forward a tab click to the search address screen.
 */
class RecapSearchCallbacks(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 expects an ErrorResult and an DalriTroViewModel owner. Any other types
            // throw ClassCastException.
            0 -> {
                val errorResult = value as ErrorResult
                val viewModel = owner as DalriTroViewModel
                // The recap search is reset on failure too, just as the success path resets it
                // before navigating.
                viewModel.resetRecapSearch()
                viewModel.logger.log("Unable to launch search panel due to failure during city retrieve : $errorResult")
            }
            else -> (owner as SearchAddressFragment).viewModel.onAction(SearchAddressAction.DisabledTabClicked((value as SearchAddressTabLayoutView.TabCategory).toTabCategory))
        }
    }
}
