/*
 * No-argument callback that first triggers ViewFeedback of kind 1 on the held ComposeView and then
 * sends TrackingAction.Cancel to the fragment's view model. The two steps always run in that
 * order, and the callback returns Unit.
 */
package ordertracking.ui;

import androidx.compose.ui.platform.ComposeView;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment;
import fr.quarevan.app.ui.module.ordertracking.TrackingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.view.ViewFeedback;

public final class ComposeViewInitAction implements Function0 {
    public final ComposeView composeView;
    public final OrderTrackingFragment fragment;

    public ComposeViewInitAction(ComposeView composeView, OrderTrackingFragment orderTrackingFragment) {
        this.composeView = composeView;
        this.fragment = orderTrackingFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewFeedback.INSTANCE.perform(1, this.composeView);
        // The view model is fetched when the callback runs, not at construction, so the action
        // goes to whatever view model the fragment returns at that moment.
        this.fragment.getViewModel().onAction(TrackingAction.Cancel.INSTANCE);
        return Unit.INSTANCE;
    }
}
