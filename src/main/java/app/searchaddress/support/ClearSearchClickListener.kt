/*
 * When tapped, clears the search field, focuses it again with the keyboard shown, and resets the
 * query in the view model.
 */
package app.searchaddress.support

import android.view.View
import app.ui.text.AfterTextChangedWatcher
import app.view.visibility.showKeyboard
import fr.quarevan.app.ui.module.searchaddress.SearchAddressAction
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment

class ClearSearchClickListener(
    private val fragment: SearchAddressFragment,
    private val textWatcher: AfterTextChangedWatcher
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The watcher is detached while the text is emptied, so setText(null) never reaches it.
        // ResetQuery is sent once explicitly, and only then is the watcher reattached for new
        // typing.
        fragment.binding.searchEdit.removeTextChangedListener(textWatcher)
        fragment.binding.searchEdit.setText(null)
        fragment.binding.searchEdit.requestFocus()
        fragment.binding.searchEdit.showKeyboard()
        fragment.viewModel.onAction(SearchAddressAction.ResetQuery)
        fragment.binding.searchEdit.addTextChangedListener(textWatcher)
    }
}
