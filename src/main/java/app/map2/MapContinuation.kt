/*
 * Bridges the map's ready callback to a coroutine suspended while waiting for the GoogleMap.
 */
package app.map2

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MapContinuation(
    private val continuation: Continuation<GoogleMap>
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        // Resumes the suspended caller, handing it the ready map as its result.
        continuation.resume(map)
    }
}
