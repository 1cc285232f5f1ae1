/*
 * Bundles the network status source with the application, holding the application through a weak
 * reference so that this config does not keep it alive.
 */
package app.network4

import android.app.Application

import java.lang.ref.WeakReference

import app.connectivity.NetworkInfoProvider

internal class NetworkMonitorConfig(networkInfoProvider: NetworkInfoProvider, appContext: Application) {

    val networkInfoProvider: NetworkInfoProvider = networkInfoProvider
    val appContext: WeakReference<Application> = WeakReference(appContext)
}
