/*
 * Configures an alert builder to show the error's message with a single OK button; its null
 * listener means a tap only dismisses the dialog.
 */
package ei

import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.error.GenericErrorUiModel
import fr.quarevan.app.R

class MessageDialogSetup(
    val state: GenericErrorUiModel
) : (AlertDialogBuilder) -> Unit {

    override fun invoke(builder: AlertDialogBuilder) {
        builder.apply {
            setMessage(state.message)
            setPositiveButton(R.string.dialog_generic_error_ok, null)
        }
    }
}
