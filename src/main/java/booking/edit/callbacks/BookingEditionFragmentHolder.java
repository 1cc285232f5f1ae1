/*
 * Keeps a single BookingEditionFragment reference, set at construction and exposed as a public
 * final field.
 */
package booking.edit.callbacks;

import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment;

public final class BookingEditionFragmentHolder {

    public final BookingEditionFragment fragment;

    public BookingEditionFragmentHolder(BookingEditionFragment bookingEditionFragment) {
        this.fragment = bookingEditionFragment;
    }
}
