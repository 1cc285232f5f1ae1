/*
 * Builds an event payload from two locations, a cart and a Boolean result, then sends it to the
 * view model's monitor as a MODIFY_ADDRESS_ON_RECAP event.
 */
package homemap2;

import app.model.Cart;
import fr.quarevan.app.ui.module.home.map.HomeMapViewModel;
import monitoring.Monitor;
import monitoring.RequestParamsMapper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports an address modification on the recap screen, with the previous and new addresses and its result.
 */
public final class AddressChangeAnalyticsAction implements Function1 {
    public final HomeMapViewModel $dispatchHelper;
    public final Cart.Location mySubscriptionId;
    public final Cart.Location $autoServiceType;
    public final Cart hasWorked;

    public AddressChangeAnalyticsAction(HomeMapViewModel homeMapViewModel, Cart.Location location, Cart.Location location2, Cart cart) {
        this.$dispatchHelper = homeMapViewModel;
        this.mySubscriptionId = location;
        this.$autoServiceType = location2;
        this.hasWorked = cart;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // Unboxing throws if the result is null, before any map work starts.
        bool.booleanValue();
        // LinkedHashMap keeps keys in the order they are added: oldPickup, pickup, oldDestination,
        // then hasWorked.
        Map<String, Object> map = new LinkedHashMap<>();
        // Each location key is added only when its value is non-null, so with all three locations
        // null the payload holds only hasWorked.
        if (mySubscriptionId != null) {
            map.put("oldPickup", RequestParamsMapper.toParams(mySubscriptionId));
        }
        if ($autoServiceType != null) {
            map.put("pickup", RequestParamsMapper.toParams($autoServiceType));
        }
        // The destination is read from the cart when the action runs, not when the action was
        // built.
        Cart.Location destination = hasWorked.destination;
        if (destination != null) {
            map.put("oldDestination", RequestParamsMapper.toParams(destination));
        }
        map.put("hasWorked", bool);
        this.$dispatchHelper.monitor.track(Monitor.MonitorEventType.MODIFY_ADDRESS_ON_RECAP, map);
        return Unit.INSTANCE;
    }
}
