/*
 * Receives the favourite-address result and turns it into an AddAddressToFavorites action on the
 * fragment's view model. It passes on the address type and theme resource read from the bundle.
 */
package app.searchaddress.support

import android.os.Bundle
import app.data.bundle.getParcelableOrThrow
import app.searchaddress.di.AddToFavoritesArgs
import fr.quarevan.app.ui.module.searchaddress.SearchAddressAction
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment

class AddToFavoriteResultHandler(
    private val fragment: SearchAddressFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // The cast throws ClassCastException if the value under this key is not an
        // AddToFavoritesArgs.
        val args =
            bundle.getParcelableOrThrow("ADD_TO_FAVORITE_ADDRESS_TYPE", null) as AddToFavoritesArgs
        fragment.viewModel.onAction(
            SearchAddressAction.AddAddressToFavorites(
                args.addressType,
                args.themeRes
            )
        )
    }
}
