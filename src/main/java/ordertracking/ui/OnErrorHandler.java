/*
 * One-argument callback that wraps the given WarningFollowId in a new
 * TrackingAction.OnCloseWarningFollow and sends it to the fragment's current view model, returning
 * Unit.
 */
package ordertracking.ui;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment;
import fr.quarevan.app.ui.module.ordertracking.TrackingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.WarningFollowId;

public final class OnErrorHandler implements Function1 {
    public final OrderTrackingFragment fragment;

    public OnErrorHandler(OrderTrackingFragment orderTrackingFragment) {
        this.fragment = orderTrackingFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a WarningFollowId or null; any other type throws ClassCastException
        // before anything is sent.
        WarningFollowId warningFollowId = (WarningFollowId) obj;
        this.fragment.getViewModel().onAction(new TrackingAction.OnCloseWarningFollow(warningFollowId));
        return Unit.INSTANCE;
    }
}
