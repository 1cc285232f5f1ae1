package bookinglist

import android.content.DialogInterface
import fr.quarevan.app.ui.module.booking.bookings.BookingsAction
import fr.quarevan.app.ui.module.booking.bookings.BookingsFragment

/** The bookings dialog's confirm button: the list loads again. */
class BookingDialogClickListener(private val fragment: BookingsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.handleAction(BookingsAction.Refresh)
    }
}
