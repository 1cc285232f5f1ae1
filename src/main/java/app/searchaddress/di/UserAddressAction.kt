/*
 * Closed set of inputs that the fragment sends to the view model's onAction: a refresh, an entry
 * action or an item selection.
 */
package app.searchaddress.di

import app.selectable.SelectableModels

sealed class UserAddressAction {
    data object RefreshContent : UserAddressAction()
    data class SelectAction(val model: SelectableModels.Entry) : UserAddressAction()
    data class SelectResult(val model: SelectableModels.Item) : UserAddressAction()
}
