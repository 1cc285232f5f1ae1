/*
 * Publishes the favorite address as a fragment result under a fixed request key. Any listener
 * registered for that key receives the bundle.
 */
package app.alrivio

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.model.UserAddress
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment

class FavoriteResultSender(
    private val fragment: AlriVioFragment
) : (UserAddress) -> Unit {
    override fun invoke(favorite: UserAddress) {
        fragment.setFragmentResult(
            "FAVORITE_ADDRESS_REQUEST_KEY",
            bundleOf("FAVORITE_ADDRESS_BUNDLE_KEY" to favorite)
        )
    }
}
