/*
 * State-update function that takes the current OrderTrackingState and returns a copy in which only
 * the flag holds the boolean captured at construction. Every other field is read back from the old
 * state through its getter. The old state object is not modified here; the result comes from copy.
 */
package ordertracking.ui;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel;

import kotlin.jvm.functions.Function1;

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
        // Copies the given state with only the flag replaced
        OrderTrackingViewModel.OrderTrackingState orderTrackingState = old;
        boolean z = this.flag;
        // copy takes its arguments by position, so the order here must track its signature
        // exactly. The captured value sits where getFlag would go, between getCheckFlagged and
        // getItems. With flag true, a state whose flag was false comes back equal in every other
        // field.
        return orderTrackingState.copy(orderTrackingState.getBooking(), orderTrackingState.getUserLocation(), orderTrackingState.getUser(), orderTrackingState.getText(), orderTrackingState.getLoading(), orderTrackingState.getCheckFlagged(), z, orderTrackingState.getItems(), orderTrackingState.getStateUpdate(), orderTrackingState.getMode(), orderTrackingState.isPaused(), orderTrackingState.getBookingInfo(), orderTrackingState.getSkipDetails());
    }
}
