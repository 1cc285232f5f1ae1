/*
 * Dialog button handler that forwards the ConfirmCall event to the booking detail fragment's view
 * model.
 */
package app.booking.navigation;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.booking.detail.BookingDetailEvent;
import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment;

public final class BookingConfirmListener implements DialogInterface.OnClickListener {
    public final BookingDetailFragment fragment;

    public BookingConfirmListener(BookingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored. Unlike the cancel listener, this handler does not call
        // dismiss itself.
        fragment.getViewModel().onEvent(BookingDetailEvent.ConfirmCall.INSTANCE);
    }
}
