/*
 * Reports whether the device's default network is up and validated for internet use, as a hot
 * StateFlow. Two flags are read from ConnectivityManager at construction, then updated by the
 * default-network callbacks this object registers on itself. Each callback write is launched in
 * the given scope. combine ANDs the flags, and stateIn with Eagerly keeps collecting for as long
 * as the scope lives.
 */
package app.network2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class NetworkStateMonitor(
    connectivityManager: ConnectivityManager,
    applicationCoroutineScope: CoroutineScope
) : ConnectivityManager.NetworkCallback() {

    private val scope = applicationCoroutineScope

    /**
     * Seeded from the current state so online is correct before the first callback arrives; after
     * that, onAvailable sets it true and onLost sets it false.
     */
    private val defaultNetworkActive = MutableStateFlow(connectivityManager.isDefaultNetworkActive)
    /**
     * A null active network or null capabilities ends as null, and == true turns that into false.
     */
    private val internetValidated = MutableStateFlow(
        connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) }
            ?.run {
                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } == true
    )

    /**
     * Example: the network is available but not yet validated, so true && false gives false; once
     * onCapabilitiesChanged reports VALIDATED, the value becomes true.
     */
    val online: StateFlow<Boolean> =
        combine(
            defaultNetworkActive,
            internetValidated
        ) { a, b ->
            a && b
        }.stateIn(
            scope,
            started = SharingStarted.Eagerly,
            initialValue = defaultNetworkActive.value && internetValidated.value
        )

    init {
        // init runs after the property initializers above, so the flows exist before any callback
        // can fire.
        connectivityManager.registerDefaultNetworkCallback(this)
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        scope.launch {
            defaultNetworkActive.value = true
        }

    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        scope.launch {
            // Losing VALIDATED turns online false even while defaultNetworkActive stays true.
            internetValidated.value =
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        scope.launch {
            defaultNetworkActive.value = false
        }
    }
}
