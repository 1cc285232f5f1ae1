package location

import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat
import android.Manifest
import android.content.pm.PackageManager

/** The device's last positions, as home's info-banner source asks them. */
class LocationSource(context: Context) {

    private val context = context.applicationContext
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    sealed class Options {
        /** A position known to within [radius] metres. */
        data class Radius(val radius: Int) : Options()
    }

    /** Whether a last known position meets [options]; none without the location permission. */
    fun isAvailable(options: Options): Boolean = when (options) {
        is Options.Radius ->
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }
                    .any { it.accuracy <= options.radius }
    }
}

/** The graph's source of [LocationSource]. */
fun interface LocationProvider {
    fun get(): LocationSource
}
