/*
 * Holds the three sources that PaymentCardFactory reads on each create call. These are a Logger
 * provider plus two objects whose get() results the factory casts to VehicleRepository and
 * ErrorMessageMapper.
 */
package app.paymentcard;

import javax.inject.Provider;

import app.log.Logger;

import app.error.NavigationController;

import database.VehicleProvider;

public final class PaymentCardDependencies {
    public final Provider<Logger> cardRepositoryProvider;
    public final VehicleProvider resourcesProvider;
    public final NavigationController analyticsProvider;

    public PaymentCardDependencies(Provider cardRepositoryProvider, VehicleProvider resourcesProvider, NavigationController analyticsProvider) {
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsProvider = analyticsProvider;
    }
}
