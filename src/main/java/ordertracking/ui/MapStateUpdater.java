/*
 * State-update function that takes the current OrderTrackingState and returns a copy whose item
 * list is the list captured at construction. Every other field is read back from the old state. It
 * follows the same pattern as FlagStateUpdater and differs only in which copy argument it
 * replaces.
 */
package ordertracking.ui;

import java.util.List;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel;

import kotlin.jvm.functions.Function1;

public final class MapStateUpdater implements Function1 {
    public final OrderTrackingViewModel viewModel;
    public final List items;

    public MapStateUpdater(OrderTrackingViewModel orderTrackingViewModel, List list) {
        this.viewModel = orderTrackingViewModel;
        // The list is stored as given, with no copy or null check here, and the same reference
        // goes into every state this function builds.
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        OrderTrackingViewModel.OrderTrackingState old = (OrderTrackingViewModel.OrderTrackingState) obj;
        // Copies the given state with only the item list replaced
        OrderTrackingViewModel.OrderTrackingState orderTrackingState = old;
        // The captured list takes the eighth position, where getItems would go, after getFlag and
        // before getStateUpdate. The other twelve arguments come from the old state's getters in
        // copy's parameter order.
        return orderTrackingState.copy(orderTrackingState.getBooking(), orderTrackingState.getUserLocation(), orderTrackingState.getUser(), orderTrackingState.getText(), orderTrackingState.getLoading(), orderTrackingState.getCheckFlagged(), orderTrackingState.getFlag(), this.items, orderTrackingState.getStateUpdate(), orderTrackingState.getMode(), orderTrackingState.isPaused(), orderTrackingState.getBookingInfo(), orderTrackingState.getSkipDetails());
    }
}
