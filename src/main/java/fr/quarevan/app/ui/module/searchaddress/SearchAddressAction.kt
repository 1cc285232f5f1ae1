/*
 * Lists the actions the search-address screen sends to its view model, and onAction handles each
 * variant in its own branch.
 */
package fr.quarevan.app.ui.module.searchaddress

import app.searchaddress.support.SearchTab
import app.model.AddressType
import app.model.FavoriteKey

sealed class SearchAddressAction {
    data object Back : SearchAddressAction()
    data class TabSelected(val tab: SearchTab) : SearchAddressAction()
    /**
     * For the favorite tab this only shows a hint, and other tabs are handled like a normal click.
     */
    data class DisabledTabClicked(val tab: SearchTab) : SearchAddressAction()
    data class AddAddressToFavorites(val addressType: AddressType, val themeRes: Int) : SearchAddressAction()
    data object ResetQuery : SearchAddressAction()
    data class AddressSelected(val address: FavoriteKey) : SearchAddressAction()
    data class QueryEdited(val query: String) : SearchAddressAction()
}
