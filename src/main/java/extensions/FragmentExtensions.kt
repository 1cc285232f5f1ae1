package extensions

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import fr.quarevan.app.R

/**
 * Shows an alert with [message] and the buttons that have a text; a null [positiveButtonText]
 * leaves the alert without buttons (and not cancelable), to be dismissed by the caller.
 */
fun Fragment.showAlert(
    @StringRes message: Int,
    @StringRes positiveButtonText: Int? = R.string.ok,
    @StringRes title: Int? = null,
    @StringRes negativeButtonText: Int? = null,
    onPositiveButtonClick: ((DialogInterface, Int) -> Unit)? = null,
    onNegativeButtonClick: ((DialogInterface, Int) -> Unit)? = null,
): AlertDialog = showAlert(getString(message), positiveButtonText, title, negativeButtonText, onPositiveButtonClick, onNegativeButtonClick)

fun Fragment.showAlert(
    message: String,
    @StringRes positiveButtonText: Int? = R.string.ok,
    @StringRes title: Int? = null,
    @StringRes negativeButtonText: Int? = null,
    onPositiveButtonClick: ((DialogInterface, Int) -> Unit)? = null,
    onNegativeButtonClick: ((DialogInterface, Int) -> Unit)? = null,
): AlertDialog = AlertDialog.Builder(requireContext()).apply {
    setMessage(message)
    title?.let { setTitle(it) }
    positiveButtonText?.let { setPositiveButton(it, onPositiveButtonClick) }
    negativeButtonText?.let { setNegativeButton(it, onNegativeButtonClick) }
    setCancelable(positiveButtonText != null)
}.show()

/** The message that tells the user why the log-out or the deletion failed. */
fun Throwable.logoutMessage(): String = message ?: toString()

/** The screen's toolbar: its back arrow is read out as such. */
fun Toolbar.setupToolbar() {
    navigationContentDescription = context.getString(R.string.back)
}

/** Starts [activityClass] as the only activity of a new task (the app starts over). */
fun Context.launchNewActivity(activityClass: Class<*>) {
    startActivity(Intent(this, activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}
