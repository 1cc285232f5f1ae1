package di.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

import Vb.i_2;

import app.debug.DebugValuesHolder;
import app.log.Logger;
import app.service.CityService;

public final class ProviderFactory implements Factory {
    public final Provider<Logger> analyticsProvider;
    public final Provider<CityService> cacheProvider;
    public final i_2 configProvider;


    public ProviderFactory(Provider<Logger> analyticsProvider, Provider<CityService> cacheProvider, i_2 configProvider) {
        this.analyticsProvider = analyticsProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        // Each get() builds a new AppDependencies. The config value is cast to DebugValuesHolder,
        // so a binding of another type fails here with ClassCastException.
        return new AppDependencies(
                analyticsProvider.get(),
                cacheProvider.get(),
                (DebugValuesHolder) configProvider.get()
        );
    }
}
