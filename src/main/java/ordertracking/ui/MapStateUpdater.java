package ordertracking.ui;

import java.util.List;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Update function that puts the captured items list into the tracking state.
 */
public final class MapStateUpdater implements Function1 {
    public final OrderTrackingViewModel viewModel;
    public final List items;

    public MapStateUpdater(OrderTrackingViewModel orderTrackingViewModel, List list) {
        this.viewModel = orderTrackingViewModel;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        OrderTrackingViewModel.OrderTrackingState old = (OrderTrackingViewModel.OrderTrackingState) obj;
        // Copies the view model's current state with only the item list replaced
        OrderTrackingViewModel.OrderTrackingState orderTrackingState = this.viewModel.currentState;
        // In the mask, a set bit keeps that field from the source state. 8063 is 8191 minus 128,
        // so exactly one field takes its argument.
        return OrderTrackingViewModel.OrderTrackingState.copy$default(orderTrackingState, null, null, null, false, null, false, this.items, null, false, null, false, null, 8063);
    }
}
