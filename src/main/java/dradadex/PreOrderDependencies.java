package dradadex;

import app.cart.CartAnalytics;
import app.cart.CartNavigator;
import app.cart.CartRepository;

import app.log.Logger;

import location.GeoLocator;

/**
 * Plain holder that stores each constructor argument unchanged. The first provider supplies the
 * Logger and the second supplies the GeoLocator, though both parameters are raw types.
 */
public final class PreOrderDependencies 
{

    public final fk.a_2<Logger> appProvider;
    public final CartNavigator navigator;
    public final CartRepository repository;
    public final CartAnalytics analytics;
    public final PreOrderPresenterProvider resources;
    public final fk.a_2<GeoLocator> tracker;

    public PreOrderDependencies(fk.a_2 provider, CartNavigator disruptionsPresenter, CartRepository preOrderManager, CartAnalytics safetyTracker, PreOrderPresenterProvider context, fk.a_2 provider2) 
    {
        this.appProvider = provider;
        this.navigator = disruptionsPresenter;
        this.repository = preOrderManager;
        this.analytics = safetyTracker;
        this.resources = context;
        this.tracker = provider2;
    }
}
