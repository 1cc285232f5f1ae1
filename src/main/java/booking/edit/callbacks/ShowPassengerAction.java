/*
 * Callback for the passenger entry. invoke resolves the fragment's view model and dispatches
 * ShowPassenger, returning Unit.
 */
package booking.edit.callbacks;

import fr.quarevan.app.ui.module.booking.edit.BrilaNoAction;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ShowPassengerAction implements Function0 {
    public final BookingEditionFragment fragment;

    public ShowPassengerAction(BookingEditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BookingEditionFragment fragment = this.fragment;
        KProperty<Object>[] properties = BookingEditionFragment.properties;
        BrilaNoViewModel viewModel = fragment.viewModel();
        // Every call sends the same singleton action; repeated taps are not filtered here, so the
        // view model sees each one.
        viewModel.handleAction(BrilaNoAction.ShowPassenger.INSTANCE);
        return Unit.INSTANCE;
    }
}
