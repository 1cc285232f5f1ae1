/*
 * Forwards a tapped item to the owner's view model as a SelectResult action, with no other side
 * effect.
 */
package app.searchaddress.di

import app.selectable.SelectableModels

class SelectResultHandler(private val owner: UserAddressFragment) : (SelectableModels.Item) -> Unit {
    override fun invoke(model: SelectableModels.Item) {
      owner.viewModel.onAction(UserAddressAction.SelectResult(model))
    }
}
