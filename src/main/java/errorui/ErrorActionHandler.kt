/*
 * No-argument callback that sends a Retry action to the error dialog's view model.
 */
package errorui

import fr.quarevan.app.ui.module.error.ErrorAction
import fr.quarevan.app.ui.module.error.G7ErrorDialog

class ErrorActionHandler(private val dialog:G7ErrorDialog)  : () -> Unit {
    override fun invoke() {
        val viewModel = dialog.viewModel.value
        viewModel.onAction(ErrorAction.Retry)
    }
}
