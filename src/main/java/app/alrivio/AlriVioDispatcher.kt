/*
 * Runs one callback body chosen by an integer kind fixed at construction. Kind 0 takes a picked
 * address, hides the keyboard and launches a selection coroutine in the search view model's scope.
 * Any other kind asks the change account dialog's provider for a view model. Argument and host are
 * both cast, so a mismatched pair throws ClassCastException.
 */
package app.alrivio

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.address2.AddressUiModel
import app.fragment.ktx.hideKeyboard
import app.search.SelectAddressCoroutine
import changeaccount.ChangeAccountDialog
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment
import kotlinx.coroutines.launch

class AlriVioDispatcher(
    private val kind: Int,
    private val host: Fragment
) : (Any) -> Any {

    override fun invoke(arg: Any): Any {
        when (kind) {
            // Address picked from the search results
            0 -> {
                val address = arg as AddressUiModel
                val fragment = host as AlriVioFragment
                fragment.hideKeyboard()
                val searchAddressViewModel = fragment.searchAddressViewModel
                // Launching in viewModelScope ties the coroutine to the view model, so it is
                // cancelled when that view model is cleared rather than with the fragment.
                searchAddressViewModel.viewModelScope.launch(
                    block = SelectAddressCoroutine(
                        address,
                        searchAddressViewModel
                    )
                )
                return Unit
            }
            // View model creation for the change account dialog
            else -> {
                // The handle is only checked by cast; the provider call does not use it.
                arg as SavedStateHandle
                return (host as ChangeAccountDialog).viewModelProvider.get()
            }
        }
    }
}
