/*
 * Deferred creation. invoke passes the stored fragment to the stored BookingEditionFactory.Creator
 * and returns what create yields. Nothing is created at construction.
 */
package booking.edit.callbacks;

import fr.quarevan.app.ui.module.booking.edit.BookingEditionFactory;
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class LoadBookingStateAction implements Function0 {
    public final BookingEditionFragment fragment;
    public final BookingEditionFactory.Creator editor;

    public LoadBookingStateAction(BookingEditionFactory.Creator editor, BookingEditionFragment fragment) {
        this.editor = editor;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BookingEditionFragment fragment = this.fragment;
        KProperty<Object>[] properties = BookingEditionFragment.properties;
        BookingEditionFactory.Creator loader = this.editor;
        // No result is kept, so each invoke calls create again and may return a new object.
        return loader.create(fragment);
    }
}
