/*
 * Publishes AddToFavoritesArgs as the owner fragment's result under a fixed request key, with the
 * args stored under a fixed bundle key.
 */
package app.searchaddress.di

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class FavoriteResultHandler(private val owner: UserAddressFragment) : (AddToFavoritesArgs) -> Unit {
    override fun invoke(args: AddToFavoritesArgs) {
        val bundle = bundleOf("ADD_TO_FAVORITE_ADDRESS_TYPE" to args)
        owner.setFragmentResult("ADD_TO_FAVORITE_REQUEST_KEY", bundle)
    }
}
