/*
 * Returns a callback that shows an OK/cancel message dialog, where OK runs the phone-number
 * confirm listener with the address and fragment.
 */
package app.booking.navigation

import maininfo.Address
import alertdialog.AlertDialogBuilder
import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment

fun ShowEditConfirmDialog(
    text: String,
    address: Address,
    fragment: BookingDetailFragment,
): (AlertDialogBuilder) -> Unit = object : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.setMessage(text)
        builder.setPositiveButton(android.R.string.ok, PhoneNumberConfirmListener(address, fragment))
        builder.setNegativeButton(android.R.string.cancel, DismissNoticeListener())
        // Displays the dialog from inside the callback, after both buttons are set.
        builder.show()
    }
}
