/*
 * Dialog button handler that asks the view model to remove the entry identified by the address's
 * favorite id, then closes the dialog.
 */
package app.booking.navigation;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.booking.detail.BookingDetailEvent;
import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment;

public final class PhoneNumberConfirmListener implements DialogInterface.OnClickListener {
    public final maininfo.Address contactInfo;
    public final BookingDetailFragment fragment;


    public PhoneNumberConfirmListener(maininfo.Address contactInfo, BookingDetailFragment fragment) {
        this.contactInfo = contactInfo;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String favoriteKey = contactInfo.getFavoriteId();

        // Without a favorite id no event is sent, but the dialog is still dismissed below. Either
        // way, the which argument plays no part.
        if (favoriteKey != null) {
            fragment.getViewModel()
                    .onEvent(new BookingDetailEvent.RemoveAlriVio(favoriteKey));
        }
        dialog.dismiss();
    }
}
