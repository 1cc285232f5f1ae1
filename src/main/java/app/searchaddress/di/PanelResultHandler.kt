/*
 * Wraps a chosen FavoriteKey in a PanelUserAddressResult and publishes it as the owner fragment's
 * result under "panel_user_address_result", bundle key "result".
 */
package app.searchaddress.di

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.model.FavoriteKey

class PanelResultHandler(private val owner: UserAddressFragment) : (FavoriteKey) -> Unit {
    override fun invoke(address: FavoriteKey) {
        val bundle = bundleOf("result" to PanelUserAddressResult(address))
        owner.setFragmentResult("panel_user_address_result", bundle)
    }
}
