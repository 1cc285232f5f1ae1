/*
 * Fills a Material alert dialog with a generic error model's text and a positive button that has
 * no listener.
 */
package booking.edit.callbacks

import app.error.GenericErrorUiModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ShowMessageDialogLambda(
    val message: GenericErrorUiModel,
) : (MaterialAlertDialogBuilder) -> Unit {
    /**
     * The parameter shadows the field: this.message is the error model, and message is the
     * builder.
     */
    override fun invoke(message: MaterialAlertDialogBuilder) {
        val text = this.message.message
        message.setMessage(text)
        message.setPositiveButton(2132017998, null)
    }
}
