/*
 * Takes the PanelPoiResult that a POI panel sends back under "result" and reports its address to
 * the fragment's view model as AddressSelected.
 */
package app.searchaddress.support

import android.os.Bundle
import app.data.bundle.getParcelableOrThrow
import fr.quarevan.app.ui.module.searchaddress.SearchAddressAction
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment
import poi.PanelPoiResult

class AddressResultHandler(
    private val fragment: SearchAddressFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val result = bundle.getParcelableOrThrow("result", null) as PanelPoiResult
        fragment.viewModel.onAction(SearchAddressAction.AddressSelected(result.address))
    }
}
