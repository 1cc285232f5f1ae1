/*
 * Takes the PanelCompletionAddressResult that an address-completion panel sends back under
 * "result" and reports its address to the fragment's view model as AddressSelected. A value of
 * another type under that key makes the cast throw.
 */
package app.searchaddress.support

import android.os.Bundle
import app.data.bundle.getParcelableOrThrow
import completionaddress.PanelCompletionAddressResult
import fr.quarevan.app.ui.module.searchaddress.SearchAddressAction
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment

class SuggestionResultHandler(
    val fragment: SearchAddressFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val result =
            bundle.getParcelableOrThrow("result", null) as PanelCompletionAddressResult
        fragment.viewModel.onAction(SearchAddressAction.AddressSelected(result.address))
    }
}
