package ordertracking.ui;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Update function that puts the captured flag into the tracking state.
 */
public final class FlagStateUpdater implements Function1 {
    public final OrderTrackingViewModel viewModel;
    public final boolean flag;

    public FlagStateUpdater(OrderTrackingViewModel orderTrackingViewModel, boolean z) {
        this.viewModel = orderTrackingViewModel;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        OrderTrackingViewModel.OrderTrackingState old = (OrderTrackingViewModel.OrderTrackingState) obj;
        // Copies the view model's current state with only the flag replaced
        OrderTrackingViewModel.OrderTrackingState orderTrackingState = this.viewModel.currentState;
        boolean z = this.flag;
        // In the mask, a set bit keeps that field from the source state. 8127 is 8191 minus 64, so
        // exactly one field takes its argument.
        return OrderTrackingViewModel.OrderTrackingState.copy$default(orderTrackingState, null, null, null, false, null, z, null, null, false, null, false, null, 8127);
    }
}
