package app.fragment.ktx

import androidx.fragment.app.Fragment
import app.dialog.AlertDialogState

/** Shows [state]'s message over [fragment], with an OK button. */
fun showAlertDialog(fragment: Fragment, state: AlertDialogState) = fragment.showAlertDialog {
    setMessage(state.message)
    setPositiveButton(android.R.string.ok, null)
}
