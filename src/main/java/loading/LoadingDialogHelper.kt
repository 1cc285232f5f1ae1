package loading

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import fr.quarevan.app.R

/**
 * Shows a screen's dialogs for as long as its (view) [lifecycle] lasts: a dialog still open when
 * the lifecycle is destroyed is dismissed with it.
 */
class LoadingDialogHelper(
    private val context: Context,
    lifecycle: Lifecycle,
) : DefaultLifecycleObserver {

    private var dialog: AlertDialog? = null

    init {
        lifecycle.addObserver(this)
    }

    /** Shows [message] with an OK button, in place of the dialog already shown if any. */
    fun show(message: String) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Shows a wait message with no button, until [onFinishLoading]. */
    fun onStartLoading() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context).setMessage(R.string.loading).setCancelable(false).show()
    }

    /** The wait message of a screen that gives its context each time (look on the map's StateRenderer). */
    fun show(context: Context) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context).setMessage(R.string.loading).setCancelable(false).show()
    }

    fun dismiss() = onFinishLoading()

    fun onFinishLoading() {
        dialog?.dismiss()
        dialog = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dialog?.dismiss()
        dialog = null
    }
}
