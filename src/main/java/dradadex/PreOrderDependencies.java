/*
 * Plain holder for six collaborators, two as javax.inject providers to be resolved later and four
 * as ready instances, with no logic of its own.
 */
package dradadex;

import app.cart.CartAnalytics;
import app.cart.CartNavigator;
import app.service.BookingRepository;

import app.log.Logger;

import location.GeoLocator;

public final class PreOrderDependencies 
{

    public final javax.inject.Provider<Logger> appProvider;
    public final CartNavigator navigator;
    public final BookingRepository repository;
    public final CartAnalytics analytics;
    public final PreOrderPresenterProvider resources;
    public final javax.inject.Provider<GeoLocator> tracker;

    /**
     * The first and last parameters are raw Providers assigned to typed fields without any check.
     * Callers must pass Logger and GeoLocator providers, or a later get() fails at the use site.
     */
    public PreOrderDependencies(javax.inject.Provider provider, CartNavigator disruptionsPresenter, BookingRepository preOrderManager, CartAnalytics safetyTracker, PreOrderPresenterProvider context, javax.inject.Provider provider2) 
    {
        this.appProvider = provider;
        this.navigator = disruptionsPresenter;
        this.repository = preOrderManager;
        this.analytics = safetyTracker;
        this.resources = context;
        this.tracker = provider2;
    }
}
