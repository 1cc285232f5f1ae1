package app.dialog

import alertdialog.AlertDialogBuilder
import app.error.GenericErrorUiModel

/**
 * Fills an alert dialog with an error's message and an OK button (the order launcher's errors,
 * shown through Fragment.showAlertDialog). [kind] is kept as the callers hand it.
 */
class ErrorAlertBuilder(
    private val error: GenericErrorUiModel,
    private val kind: Int,
) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.setMessage(error.message)
        builder.setPositiveButton(android.R.string.ok, null)
    }
}
