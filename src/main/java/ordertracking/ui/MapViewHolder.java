/*
 * Adapts a MapView to BackPressHandler.MapViewSource by returning, on each getMapView call, the
 * same MapView given at construction.
 */
package ordertracking.ui;

import com.google.android.gms.maps.MapView;

import mapview.BackPressHandler;

public final class MapViewHolder implements BackPressHandler.MapViewSource {
    public final MapView mapView;

    public MapViewHolder(MapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final MapView getMapView() {
        return this.mapView;
    }
}
