package homemap2

import alertdialog.AlertDialogBuilder

// area: home map. The dialog that OrderResetMessageHandler shows when the order is reset: the
// message, and one button that closes it.
internal fun orderResetDialog(message: String): AlertDialogBuilder.() -> Unit = {
    setMessage(message)
    setPositiveButton(android.R.string.ok, null)
}
