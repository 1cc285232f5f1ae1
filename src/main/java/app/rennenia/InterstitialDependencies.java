/*
 * Plain holder that bundles five injected collaborators into one object; it has no behaviour of
 * its own and all of its fields are final.
 */
package app.rennenia;

import bookings.BookingsAction;
import javax.inject.Provider;
import app.log.Logger;
import providers.ConfigProvider;
import providers.NavigatorProvider;
import providers.ResourcesProvider;

public final class InterstitialDependencies {

    /**
     * Held as a Provider, so a Logger is obtained only when get() is called on it.
     */
    public final Provider<Logger> state;

    public final BookingsAction analytics;

    public final ConfigProvider config;

    public final NavigatorProvider navigator;

    public final ResourcesProvider resources;

    public InterstitialDependencies(
            Provider<Logger> state,
            BookingsAction analytics,
            ConfigProvider config,
            NavigatorProvider navigator,
            ResourcesProvider resources
    ) {
        this.state = state;
        this.analytics = analytics;
        this.config = config;
        this.navigator = navigator;
        this.resources = resources;
    }
}
