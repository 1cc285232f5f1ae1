/*
 * Creates each BookingsAction from two caller-supplied view models and four dependencies read from
 * the shared HomeComponentHolder. Every create call asks the holder's sources again.
 */
package app.di.home;

import orchestrator.HomeStateOrchestratorViewModel;
import app.network2.NetworkStateMonitor;
import fr.quarevan.app.ui.module.home.HomeViewModel;
import location.LocationProvider;
import location.LocationSource;
import app.log.Logger;

public final class HomeFragmentFactory implements BookingsAction.Factory {

    public final HomeComponentHolder homeComponent;

    public HomeFragmentFactory(HomeComponentHolder homeComponentHolder) {
        this.homeComponent = homeComponentHolder;
    }

    @Override
    public final BookingsAction create(HomeStateOrchestratorViewModel homeParams, HomeViewModel homeViewModel2) {
        HomeComponentHolder homeComponentHolder = this.homeComponent;
        Logger logger = homeComponentHolder.trackerProvider.get();
        NetworkStateMonitor networkStateMonitor = homeComponentHolder.storeProvider.get();
        LocationProvider locationProvider = homeComponentHolder.locationProvider;
        // The location provider must yield a LocationSource and the UserListAction must yield
        // Actions, or these casts throw ClassCastException.
        LocationSource locationSource = (LocationSource) locationProvider.get();
        UserListAction homeFactory = homeComponentHolder.homeFactory;
        Actions actions = (Actions) homeFactory.get();

        BookingsAction bookingsAction =
            new BookingsAction(logger, homeParams, homeViewModel2, networkStateMonitor, locationSource, actions);
        return bookingsAction;
    }
}
