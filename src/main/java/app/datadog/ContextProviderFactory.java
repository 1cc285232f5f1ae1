package app.datadog;

import android.content.Context;

import di.ContextHolder;
import di.ContextProvider;
import di.Provider;
import app.log.Logger;

public final class ContextProviderFactory implements Provider {

    public final ContextHolder contextProvider;
    public final inject.Provider<DatadogLogger> settingsProvider;
    public final ResourceProviderFactory cacheProvider;
    public final ResourcesServiceFactory prefsProvider;
    public final ContextProvider clockProvider;
    public final inject.Provider<Logger> repositoryProvider;

    public ContextProviderFactory(
        ContextHolder contextHolder,
        inject.Provider datadogLogger,
        ResourceProviderFactory resourceProviderFactory,
        ResourcesServiceFactory resourcesServiceFactory,
        ContextProvider contextProvider,
        inject.Provider logger
    ) {
        this.contextProvider = contextHolder;
        this.settingsProvider = datadogLogger;
        this.cacheProvider = resourceProviderFactory;
        this.prefsProvider = resourcesServiceFactory;
        this.clockProvider = contextProvider;
        this.repositoryProvider = logger;
    }

    @Override
    public final Object get() {
        ContextHolder contextHolder = this.contextProvider;
        Context context = (Context) contextHolder.value;
        DatadogLogger datadogLogger = (DatadogLogger) this.settingsProvider.get();
        DatadogEnvironmentNameFactory environmentNameFactory = (DatadogEnvironmentNameFactory) this.cacheProvider.get();
        DatadogTokenClientFactory tokenClientFactory = (DatadogTokenClientFactory) this.prefsProvider.get();
        ConsentObserver consentObserver = (ConsentObserver) this.clockProvider.get();
        Logger logger = this.repositoryProvider.get();

        DatadogSetup datadogSetup = new DatadogSetup(
                context,
                datadogLogger,
                environmentNameFactory,
                tokenClientFactory,
                consentObserver,
                logger
        );
        return datadogSetup;
    }
}
