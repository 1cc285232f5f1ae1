/*
 * Configures a builder with the message, a call button bound to the fragment and an OK button with
 * no listener; showing the dialog is left to the caller.
 */
package app.booking.navigation

import alertdialog.AlertDialogBuilder
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment

fun ShowErrorDialog(text: String, fragment: BookingDetailFragment): (AlertDialogBuilder) -> Unit = object : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.setMessage(text)
        builder.setPositiveButton(R.string.call, BookingConfirmListener(fragment))
        builder.setNegativeButton(R.string.ok, null)
    }
}
