package app.map2

import com.google.android.gms.maps.GoogleMap as c_2
import com.google.android.gms.maps.OnMapReadyCallback as e_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MapContinuation(
    private val continuation: Continuation<c_2>
) : e_2 {
    override fun onMapReady(map: c_2) {
        // A continuation can be resumed once, so this callback must fire once.
        continuation.resume(map)
    }
}
