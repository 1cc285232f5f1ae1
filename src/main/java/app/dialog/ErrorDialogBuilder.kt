package app.dialog

import alertdialog.AlertDialogBuilder

/**
 * Fills an alert dialog with an error [message] and an OK button (the home map's errors, shown
 * through Fragment.showAlertDialog). [kind] is kept as the callers hand it.
 */
class ErrorDialogBuilder(
    private val message: String,
    private val kind: Int,
) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.setMessage(message)
        builder.setPositiveButton(android.R.string.ok, null)
    }
}
