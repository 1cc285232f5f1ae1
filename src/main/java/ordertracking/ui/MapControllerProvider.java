/*
 * Builds a BackPressHandler for the held OrderTrackingFragment on demand, wrapping the fragment's
 * MapView in a MapViewHolder.
 */
package ordertracking.ui;

import com.google.android.gms.maps.MapView;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment;

import kotlin.jvm.functions.Function0;

import mapview.BackPressHandler;

public final class MapControllerProvider implements Function0<BackPressHandler> {
    public final OrderTrackingFragment fragment;

    public MapControllerProvider(OrderTrackingFragment orderTrackingFragment) {
        this.fragment = orderTrackingFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final BackPressHandler invoke() {
        MapView mapView;
        OrderTrackingFragment orderTrackingFragment = this.fragment;
        mapView = orderTrackingFragment.getMapView();
        // When the fragment has no MapView, invoke returns null instead of a handler, so callers
        // must handle a null result. Each call that finds a map view builds a new handler.
        if (mapView != null) {
            return new BackPressHandler(orderTrackingFragment, new MapViewHolder(mapView));
        }
        return null;
    }
}
