/*
 * One callback shared by two screens and chosen by an int kind: it either dismisses a tutorial
 * dialog directly or sends a my location action to an order tracking view model.
 */
package tutorial;

import androidx.fragment.app.Fragment;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment;
import fr.quarevan.app.ui.module.ordertracking.TrackingAction;
import fr.quarevan.app.ui.module.tutorial.TutorialDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOrTrackingAction implements Function0 {
    /**
     * Must match the fragment's type: kind 0 needs a TutorialDialogFragment and any other value an
     * OrderTrackingFragment, otherwise the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        // kind 0 dismisses the tutorial, any other value recenters the tracking map on the user
        switch (kind) {
            case 0:
                ((TutorialDialogFragment) fragment).dismiss();
                return Unit.INSTANCE;
            default:
                ((OrderTrackingFragment) fragment).getViewModel().onAction(TrackingAction.OnMyLocation.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public DismissOrTrackingAction(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
