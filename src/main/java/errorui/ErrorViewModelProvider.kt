/*
 * Factory for the dialog's view model that ignores the SavedStateHandle and builds from the
 * dialog's args.
 */
package errorui

import androidx.lifecycle.SavedStateHandle
import fr.quarevan.app.ui.module.error.G7ErrorDialog
import fr.quarevan.app.ui.module.error.G7ErrorViewModel

class ErrorViewModelProvider(private val dialog: G7ErrorDialog) : (SavedStateHandle) -> G7ErrorViewModel {
    override fun invoke(it: SavedStateHandle): G7ErrorViewModel {
        return dialog.viewModelFactory.create(dialog.args)
    }
}
