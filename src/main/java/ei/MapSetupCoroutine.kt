/*
 * Configures a LookOnMapFragment's map once the map view yields its GoogleMap. The work runs while
 * the view lifecycle is at least CREATED and is cancelled when the view is destroyed. The
 * fragment's camera listener receives the map and a callback, and marker taps go to
 * MarkerClickListener.
 */
package ei

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment
import fr.quarevan.app.ui.module.lookonmap.MapCameraCallback
import app.map.applyMapStyle
import app.map2.applyPadding
import app.map2.awaitMap

suspend fun setupMapCoroutine(
    fragment: LookOnMapFragment
) = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

    val googleMap = fragment.binding.map

    val awaitedGoogleMap = googleMap.awaitMap()

    awaitedGoogleMap.run {
        fragment.mapCameraListener.googleMap = this
        setOnCameraIdleListener(fragment.mapCameraListener)
        setOnCameraMoveStartedListener(fragment.mapCameraListener)
        applyMapStyle(fragment.requireContext())
        fragment.binding.map
            .applyPadding(
                0,
                0,
                0,
                fragment.binding.bottomPanel.height
            )
        setOnMarkerClickListener(MarkerClickListener(fragment))
        fragment.mapCameraListener.callback = MapCameraCallback(fragment, awaitedGoogleMap)
    }
}
