/*
 * One callback serves two owners, picked by kind. Kind 0 logs an AppError through the recap view
 * model's logger. Any other kind sends edited text to both address-search view models.
 */
package dalritro

import addresssearch.AddressSearchAction
import addresssearch.AddressSearchViewModel
import android.text.Editable
import failure.AppError
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import fr.quarevan.app.ui.module.searchaddress.SearchAddressAction
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment

class ErrorLogAndSearchText(
    private val owner: androidx.lifecycle.F_2,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if p1 is not an AppError, so kind 0 must only be wired to error
                // callbacks.
                val throwable = p1 as AppError
                (owner as DalriTroViewModel).logger.error("Error during reference set in order cart : $throwable")
            }

            else -> {
                val input = p1 as Editable?
                val text = input?.toString() ?: ""
                val searchAddressFragment = owner as SearchAddressFragment
                searchAddressFragment.viewModel.onAction(SearchAddressAction.QueryChanged(text))
                (searchAddressFragment.addressSearchViewModelLazy.value as AddressSearchViewModel).onAction(AddressSearchAction.QueryChanged(text))
            }
        }
    }
}
