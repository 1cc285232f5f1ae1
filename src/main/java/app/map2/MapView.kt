package app.map2

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the map is delivered; suspendCoroutine does not react to cancellation.
 */
suspend fun MapView.awaitMap(): GoogleMap {
    return suspendCoroutine { continuation ->
        getMapAsync(MapContinuation(continuation))
    }
}

fun MapView.applyPadding(
    left: Int = 0,
    top: Int,
    right: Int = 0,
    bottom: Int
) {
    // Padding is only applied when the view is taller than the vertical padding.
    if (height > top + bottom) {
        getMapAsync(MapUpdate(left, top, right, bottom, null))
    }
}
