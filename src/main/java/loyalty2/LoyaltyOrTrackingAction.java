/*
 * One callback type shared by two screens and chosen by an int kind: it sends either a close
 * action to a loyalty alert view model or a closure dialog acknowledgement to an order tracking
 * view model.
 */
package loyalty2;

import androidx.fragment.app.Fragment;

import fr.quarevan.app.ui.module.loyalty.alert.LoyaltyAlertAction;
import fr.quarevan.app.ui.module.loyalty.alert.LoyaltyAlertDialogFragment;
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment;
import fr.quarevan.app.ui.module.ordertracking.TrackingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoyaltyOrTrackingAction implements Function0 {
    /**
     * Must match the fragment's type: kind 0 needs a LoyaltyAlertDialogFragment and any other
     * value needs an OrderTrackingFragment, otherwise invoke throws ClassCastException.
     */
    public final int kind;
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        // kind 0 closes the loyalty alert, any other value acknowledges the tracking closure dialog
        switch (kind) {
            case 0:
                ((LoyaltyAlertDialogFragment) fragment).getViewModel().onAction(LoyaltyAlertAction.OnClose.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((OrderTrackingFragment) fragment).getViewModel().onAction(TrackingAction.OnClosureDialogAcknowledged.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * The arguments come fragment first, then kind; for example, new
     * LoyaltyOrTrackingAction(trackingFragment, 1) acknowledges the closure dialog.
     */
    public LoyaltyOrTrackingAction(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
