/*
 * Stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps; see maps.GoogleMap
 * here), whose library class asks Google Play services for its images. It hands out the
 * library's own BitmapDescriptor and remembers what each one was made from (a drawable id, a
 * bitmap, a hue), so that a test can tell the markers' icons apart.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import com.google.android.gms.dynamic.ObjectWrapper;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;
    public static final float HUE_ORANGE = 30.0f;
    public static final float HUE_YELLOW = 60.0f;
    public static final float HUE_GREEN = 120.0f;
    public static final float HUE_CYAN = 180.0f;
    public static final float HUE_AZURE = 210.0f;
    public static final float HUE_BLUE = 240.0f;
    public static final float HUE_VIOLET = 270.0f;
    public static final float HUE_MAGENTA = 300.0f;
    public static final float HUE_ROSE = 330.0f;

    private static final Map<BitmapDescriptor, Object> SOURCES = Collections.synchronizedMap(new WeakHashMap<>());

    private BitmapDescriptorFactory() {
    }

    private static BitmapDescriptor made(Object source) {
        BitmapDescriptor descriptor = new BitmapDescriptor(ObjectWrapper.wrap(source));
        SOURCES.put(descriptor, source);
        return descriptor;
    }

    /** What [descriptor] was made from: an Integer drawable id, a Bitmap, a Float hue, a String. */
    public static Object sourceOf(BitmapDescriptor descriptor) {
        return SOURCES.get(descriptor);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return made(resourceId);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return made(image);
    }

    public static BitmapDescriptor fromAsset(String assetName) {
        return made(assetName);
    }

    public static BitmapDescriptor defaultMarker() {
        return made(HUE_RED);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return made(hue);
    }
}
