/*
 * Fills an alert dialog for a generic error: it shows the model's message, adds a cancel button
 * bound to the fragment, and adds a retry button.
 */
package booking.edit.callbacks

import app.error.GenericErrorUiModel
import alertdialog.AlertDialogBuilder
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment

class ErrorDialogBuilder(
    val dialogData: GenericErrorUiModel,
    val fragment: BookingEditionFragment
) : (AlertDialogBuilder) -> Unit {

    override fun invoke(dialog: AlertDialogBuilder) {
        val message: String = dialogData.message
        val cancelListener = CancelDiscardListener(fragment)
        dialog.setMessage(message)
        // The cancel button is handled by CancelDiscardListener for this fragment.
        dialog.setNegativeButton(R.string.error_cancel, cancelListener)
        // The retry button is given no listener of its own.
        dialog.setPositiveButton(R.string.error_tryAgain, null)
    }
}
