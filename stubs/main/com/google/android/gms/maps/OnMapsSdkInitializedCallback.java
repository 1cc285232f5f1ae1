/*
 * Stand-in for Google Maps' OnMapsSdkInitializedCallback (play-services-maps; see GoogleMap here):
 * told which renderer the map uses once the maps SDK starts.
 */
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
