/*
 * Hides the soft keyboard, when the fragment still has a view, and then forwards the entry to the
 * view model as a SelectAction.
 */
package app.searchaddress.di

import app.view.visibility.hideKeyboard
import app.selectable.SelectableModels

class SelectActionHandler(private val owner: UserAddressFragment) : (SelectableModels.Entry) -> Unit {
    override fun invoke(model: SelectableModels.Entry) {
        owner.view?.hideKeyboard()
        owner.viewModel.onAction(UserAddressAction.SelectAction(model))
    }
}
