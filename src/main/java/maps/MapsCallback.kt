package maps

import android.util.Log
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback

/** Told by the maps SDK, once it starts, which renderer the map draws with. */
class MapsCallback : OnMapsSdkInitializedCallback {
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        Log.d("MapsCallback", "Maps renderer: $renderer")
    }
}
