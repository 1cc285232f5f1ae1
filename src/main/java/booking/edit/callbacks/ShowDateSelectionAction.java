/*
 * Callback that opens trip date selection. invoke fetches the fragment's view model and dispatches
 * ShowDateSelection, returning Unit.
 */
package booking.edit.callbacks;

import fr.quarevan.app.ui.module.booking.edit.BrilaNoAction;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ShowDateSelectionAction implements Function0 {
    public final BookingEditionFragment fragment;

    public ShowDateSelectionAction(BookingEditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BookingEditionFragment fragment = this.fragment;
        KProperty<Object>[] properties = BookingEditionFragment.properties;
        BrilaNoViewModel viewModel = fragment.viewModel();
        // The view model is fetched at call time, not stored, so the callback follows the
        // fragment's current view model; each tap resends the singleton action.
        viewModel.handleAction(BrilaNoAction.ShowDateSelection.INSTANCE);
        return Unit.INSTANCE;
    }
}
