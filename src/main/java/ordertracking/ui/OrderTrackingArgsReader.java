/*
 * Reads the OrderTrackingArgs stored under the key "args" from a Bundle, using the overload of
 * getParcelable that takes a class.
 */
package ordertracking.ui;

import android.os.Bundle;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingArgs;

public final class OrderTrackingArgsReader {
    public static Object getOrderTrackingArgs(Bundle bundle) {
        // This overload returns null when the key is missing or holds a different type, so callers
        // get null rather than an exception.
        return bundle.getParcelable("args", OrderTrackingArgs.class);
    }
}
