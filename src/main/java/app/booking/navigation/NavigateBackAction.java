/*
 * Action that routes a back press through the hosting activity's OnBackPressedDispatcher, so
 * registered back callbacks run as for a real back press.
 */
package app.booking.navigation;

import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackAction implements Function0<Unit> {
    public final BookingDetailFragment fragment;

    public NavigateBackAction(BookingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }
}
