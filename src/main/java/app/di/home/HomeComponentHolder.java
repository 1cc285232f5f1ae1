/*
 * Holds the four dependency sources that HomeFragmentFactory reads when it builds a
 * BookingsAction. It stores them as given and does no work of its own.
 */
package app.di.home;

import app.network2.NetworkStateMonitor;
import location.LocationProvider;
import app.log.Logger;

public final class HomeComponentHolder {

    public final javax.inject.Provider<Logger> trackerProvider;
    public final javax.inject.Provider<NetworkStateMonitor> storeProvider;
    public final LocationProvider locationProvider;
    public final UserListAction homeFactory;

    /**
     * The raw Provider parameters are assigned to typed fields, so a provider of the wrong type
     * fails only later, when get is called at the point of use.
     */
    public HomeComponentHolder(
        javax.inject.Provider logger,
        javax.inject.Provider networkStateMonitor,
        LocationProvider locationProvider,
        UserListAction homeFactory
    ) {
        this.trackerProvider = logger;
        this.storeProvider = networkStateMonitor;
        this.locationProvider = locationProvider;
        this.homeFactory = homeFactory;
    }
}
