package mapview

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.MapView

/**
 * Passes [fragment]'s lifecycle on to the map view that [source] serves, as a MapView needs its
 * host's start, resume, pause, stop, save and destroy.
 */
class BackPressHandler(
    private val fragment: Fragment,
    private val source: MapViewSource,
) : FragmentManager.FragmentLifecycleCallbacks() {

    /** Serves the map view to follow. */
    interface MapViewSource {
        val mapView: MapView
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        if (f === fragment) source.mapView.onStart()
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        if (f === fragment) source.mapView.onResume()
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        if (f === fragment) source.mapView.onPause()
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        if (f === fragment) source.mapView.onStop()
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        if (f === fragment) source.mapView.onSaveInstanceState(outState)
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        if (f === fragment) source.mapView.onDestroy()
    }
}
