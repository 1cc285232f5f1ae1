/*
 * Dialog button handler that sends ConfirmRemove to the booking detail fragment's view model and
 * then closes the dialog.
 */
package app.booking.navigation;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.booking.detail.BookingDetailEvent;
import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment;

public final class BookingCancelListener implements DialogInterface.OnClickListener {
    public final BookingDetailFragment fragment;


    public BookingCancelListener(BookingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getViewModel().onEvent(BookingDetailEvent.ConfirmRemove.INSTANCE);
        // The dialog is dismissed after the event is sent. The which argument is ignored, so any
        // button wired to this listener triggers the removal.
        dialog.dismiss();
    }
}
