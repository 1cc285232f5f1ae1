/*
 * Builds an AppDependencies on each get() from a Logger, a CityService and a DebugValuesHolder,
 * fetched in that order because Java evaluates arguments left to right. Only the raw
 * configProvider needs a cast; another result type throws ClassCastException.
 */
package di.factory;

import dagger.internal.Factory;

import dagger.internal.Provider;

import app.debug.DebugValuesHolder;
import app.log.Logger;
import app.service.CityService;

public final class ProviderFactory implements Factory {
    public final Provider<Logger> analyticsProvider;
    public final Provider<CityService> cacheProvider;
    public final Provider configProvider;


    public ProviderFactory(Provider<Logger> analyticsProvider, Provider<CityService> cacheProvider, Provider configProvider) {
        this.analyticsProvider = analyticsProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        return new AppDependencies(
                analyticsProvider.get(),
                cacheProvider.get(),
                (DebugValuesHolder) configProvider.get()
        );
    }
}
