/*
 * Holds one OrderTrackingFragment reference, set in the constructor and never reassigned.
 */
package ordertracking.ui;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment;

public final class FragmentHolder {
    public final OrderTrackingFragment fragment;

    public FragmentHolder(OrderTrackingFragment orderTrackingFragment) {
        this.fragment = orderTrackingFragment;
    }
}
