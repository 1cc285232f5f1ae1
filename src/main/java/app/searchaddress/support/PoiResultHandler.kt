package app.searchaddress.support

import android.os.Bundle
import app.data.bundle.getParcelableOrThrow
import app.searchaddress.di.PanelUserAddressResult
import fr.quarevan.app.ui.module.searchaddress.SearchAddressAction
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment

class PoiResultHandler(
    private val fragment: SearchAddressFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Expects a PanelUserAddressResult under "result". Only its address reaches the view
        // model, as a plain selection.
        val result =
            bundle.getParcelableOrThrow("result", null) as PanelUserAddressResult
        fragment.viewModel.onAction(SearchAddressAction.AddressSelected(result.address))
    }
}
