package app.ui.dialog

import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import customdialog.SimpleDialog

/**
 * Shows an informative dialog: the title (centred when asked), the message and up to two buttons
 * that [builderAction] sets on the builder. A tapped button runs its action, then closes the dialog.
 */
fun Fragment.showInformativeDialog(builderAction: (SimpleDialog.SimpleDialogBuilder) -> Unit) {
    val builder = SimpleDialog.SimpleDialogBuilder(requireContext()).also(builderAction)
    val dialog = MaterialAlertDialogBuilder(requireContext())
    builder.title?.let { title ->
        if (builder.isTitleCenterAligned) {
            dialog.setCustomTitle(TextView(requireContext()).apply {
                text = title
                gravity = Gravity.CENTER
                textSize = 20f
                setPadding(48, 48, 48, 0)
            })
        } else {
            dialog.setTitle(title)
        }
    }
    builder.message?.let { dialog.setMessage(it) }
    builder.positiveButton?.let { (text, onClick) -> dialog.setPositiveButton(text) { _, _ -> onClick() } }
    builder.negativeButton?.let { (text, onClick) -> dialog.setNegativeButton(text) { _, _ -> onClick() } }
    dialog.show()
}
