/*
 * Stand-in for Google Maps' CameraUpdateFactory (play-services-maps; see GoogleMap here): the
 * camera moves the code asks for, on the Web Mercator projection of the stand-in Projection.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, projection) -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((current, projection) ->
                new CameraPosition(target, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((current, projection) ->
                new CameraPosition(target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((current, projection) ->
                new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    /**
     * The camera at the centre of [bounds] (in projected space), at the largest zoom that shows
     * them whole within the view less its padding and [padding] pixels on each side.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, projection) -> {
            double size = Projection.worldSize(0);
            double west = Projection.worldX(bounds.southwest.longitude, size);
            double east = Projection.worldX(bounds.northeast.longitude, size);
            double north = Projection.worldY(bounds.northeast.latitude, size);
            double south = Projection.worldY(bounds.southwest.latitude, size);
            double width = projection.width - projection.padding[0] - projection.padding[2] - 2.0 * padding;
            double height = projection.height - projection.padding[1] - projection.padding[3] - 2.0 * padding;
            double scale = Math.min(width / Math.max(east - west, 1e-9), height / Math.max(south - north, 1e-9));
            float zoom = (float) Math.max(0, Math.min(21, Math.log(scale) / Math.log(2)));
            LatLng centre = new LatLng(
                    Projection.latitudeAt((north + south) / 2, size),
                    Projection.longitudeAt((west + east) / 2, size));
            return new CameraPosition(centre, zoom, current.tilt, current.bearing);
        });
    }
}
