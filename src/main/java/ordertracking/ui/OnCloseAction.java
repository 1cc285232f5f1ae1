/*
 * No-argument callback that sends TrackingAction.Back to the view model the held fragment returns
 * when the callback runs, then returns Unit. The view model is looked up on every call and not
 * kept.
 */
package ordertracking.ui;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment;
import fr.quarevan.app.ui.module.ordertracking.TrackingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnCloseAction implements Function0 {
    public final OrderTrackingFragment fragment;

    public OnCloseAction(OrderTrackingFragment orderTrackingFragment) {
        this.fragment = orderTrackingFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.getViewModel().onAction(TrackingAction.Back.INSTANCE);
        return Unit.INSTANCE;
    }
}
