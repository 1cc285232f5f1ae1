/*
 * Builds a non-cancelable AlertDialog from the fragment's context, with the sync error title and a
 * retry button that runs onRetry.
 */
package app.sync

import fr.quarevan.app.R
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import androidx.fragment.app.Fragment

fun Fragment.createRetryDialog(onRetry: () -> Unit, onCancel: (() -> Unit)?): AlertDialog {
    val builder = AlertDialogBuilder(requireContext())
        .setTitle(getString(R.string.sync_error_dialog_title))
        .setCancelable(false)
        .setPositiveButton(R.string.cmn_retry) { _, _ ->
            onRetry()
        }


    // The cancel button is added only when onCancel is non-null, so passing null leaves retry as
    // the only button.
    onCancel?.let {
        builder.setNegativeButton(R.string.cmn_cancel_1) { _,_ -> it() }
    }

    return builder.create()
}
