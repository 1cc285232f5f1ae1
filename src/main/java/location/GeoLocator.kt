package location

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.model.Coordinates
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The device's position and location setting, read from Android's LocationManager.
 */
class GeoLocator(context: Context) {

    private val context: Context = context.applicationContext

    private val locationManager =
        this.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Every position reported by the enabled providers (the passive one aside) while collected.
     * Emits nothing while the app holds no location permission; collecting again after the grant
     * starts the updates.
     */
    val locations: Flow<LocationState> = callbackFlow {
        val listener = LocationListener { location -> trySend(location.toLocationState()) }
        if (hasLocationPermission()) {
            locationManager.getProviders(true)
                .filter { provider -> provider != LocationManager.PASSIVE_PROVIDER }
                .forEach { provider ->
                    locationManager.requestLocationUpdates(
                        provider,
                        MIN_UPDATE_INTERVAL_MS,
                        MIN_UPDATE_DISTANCE_M,
                        listener,
                        Looper.getMainLooper(),
                    )
                }
        }
        awaitClose { locationManager.removeUpdates(listener) }
    }

    /**
     * The last known position first (null when there is none or no permission), then every new
     * one as [locations] reports it.
     */
    fun location(): Flow<LocationState?> = flow {
        emit(lastKnownLocation())
        emitAll(locations)
    }

    /**
     * Whether location is turned on in the device settings: the current value, then each change.
     */
    fun locationEnabled(): Flow<Boolean> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                trySend(LocationManagerCompat.isLocationEnabled(locationManager))
            }
        }
        val filter = IntentFilter().apply {
            addAction(LocationManager.MODE_CHANGED_ACTION)
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        trySend(LocationManagerCompat.isLocationEnabled(locationManager))
        awaitClose { context.unregisterReceiver(receiver) }
    }.distinctUntilChanged()

    /** The most recent of the providers' last fixes. */
    private fun lastKnownLocation(): LocationState? {
        if (!hasLocationPermission()) return null
        return locationManager.getProviders(true)
            .mapNotNull { provider -> locationManager.getLastKnownLocation(provider) }
            .maxByOrNull { location -> location.time }
            ?.toLocationState()
    }

    private fun hasLocationPermission(): Boolean =
        LOCATION_PERMISSIONS.any { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

    private fun Location.toLocationState() =
        LocationState(Coordinates(latitude = latitude, longitude = longitude))

    private companion object {
        const val MIN_UPDATE_INTERVAL_MS = 5_000L
        const val MIN_UPDATE_DISTANCE_M = 10f
        val LOCATION_PERMISSIONS = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    }
}
