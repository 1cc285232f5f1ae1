/*
 * Applies padding to the map once it is ready, then runs an optional completion callback.
 */
package app.map2

import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.RuntimeRemoteException

internal class MapUpdate(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val onFinished: (() -> Unit)?
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        try {
            map.setPadding(left, top, right, bottom)
        } catch (e: RemoteException) {
            // Wraps the checked RemoteException in the unchecked RuntimeRemoteException so it can
            // leave the callback.
            throw RuntimeRemoteException(e)
        }

        // Runs only after padding was set without an exception; null means no follow-up.
        onFinished?.invoke()
    }
}
