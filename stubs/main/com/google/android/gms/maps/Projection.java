/*
 * Stand-in for Google Maps' Projection (play-services-maps; see GoogleMap here): screen points
 * and map positions of the stand-in map's camera, by the Web Mercator projection (256 px world
 * at zoom 0), the camera target at the centre of the view less its padding.
 */
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    final int width;
    final int height;
    final int[] padding;

    Projection(CameraPosition camera, int width, int height, int[] padding) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.padding = padding.clone();
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double worldX(double longitude, double size) {
        return (longitude + 180) / 360 * size;
    }

    static double worldY(double latitude, double size) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    static double longitudeAt(double x, double size) {
        return x / size * 360 - 180;
    }

    static double latitudeAt(double y, double size) {
        double n = Math.PI * (1 - 2 * y / size);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    private double centreX() {
        return padding[0] + (width - padding[0] - padding[2]) / 2.0;
    }

    private double centreY() {
        return padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }

    public Point toScreenLocation(LatLng position) {
        double size = worldSize(camera.zoom);
        double x = worldX(position.longitude, size) - worldX(camera.target.longitude, size) + centreX();
        double y = worldY(position.latitude, size) - worldY(camera.target.latitude, size) + centreY();
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize(camera.zoom);
        double x = worldX(camera.target.longitude, size) + point.x - centreX();
        double y = worldY(camera.target.latitude, size) + point.y - centreY();
        return new LatLng(latitudeAt(y, size), longitudeAt(x, size));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLngBounds bounds = LatLngBounds.builder()
                .include(farLeft).include(farRight).include(nearLeft).include(nearRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
