package dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** An informative dialog: a title, a message and one button, which [Builder] puts together. */
object InformativeDialog {
    /** What the dialog shows and does. */
    class Params {
        var title: CharSequence? = null
        var message: CharSequence? = null
        var cancelable: Boolean = true
        var positiveButtonText: CharSequence? = null
        var positiveButtonAction: View.OnClickListener? = null
        var onCancel: DialogInterface.OnCancelListener? = null
        var onDismiss: DialogInterface.OnDismissListener? = null
    }

    class Builder(val context: Context) {
        val params = Params()

        fun setMessage(message: CharSequence?) {
            params.message = message
        }

        fun setPositiveButton(text: CharSequence?, action: View.OnClickListener?) {
            params.positiveButtonText = text
            params.positiveButtonAction = action
        }

        /** The dialog as the params say: its button runs its action, then closes the dialog. */
        fun create(): AlertDialog = MaterialAlertDialogBuilder(context)
            .setTitle(params.title)
            .setMessage(params.message)
            .setCancelable(params.cancelable)
            .setPositiveButton(params.positiveButtonText) { _, _ -> params.positiveButtonAction?.onClick(null) }
            .setOnCancelListener(params.onCancel)
            .setOnDismissListener(params.onDismiss)
            .create()
    }
}
