/*
 * Builds a new DatadogSetup on every get call from six injected sources: a Context, a
 * DatadogLogger, an environment-name factory, a token-client factory, a ConsentObserver and a
 * Logger. Each source is asked once per call, in field order, and its result is cast to the type
 * DatadogSetup expects. Nothing is cached here, so any reuse of instances is up to the wrapped
 * providers.
 */
package app.datadog;

import android.content.Context;

import dagger.internal.InstanceFactory;
import di.ContextProvider;
import javax.inject.Provider;
import app.log.Logger;

public final class ContextProviderFactory implements Provider {

    /**
     * The field names do not describe their contents; the casts in get show what each one yields:
     * Context, DatadogLogger, DatadogEnvironmentNameFactory, DatadogTokenClientFactory,
     * ConsentObserver and Logger, in that order.
     */
    public final InstanceFactory contextProvider;
    public final javax.inject.Provider<DatadogLogger> settingsProvider;
    public final ResourceProviderFactory cacheProvider;
    public final ResourcesServiceFactory prefsProvider;
    public final ContextProvider clockProvider;
    public final javax.inject.Provider<Logger> repositoryProvider;

    public ContextProviderFactory(
        InstanceFactory contextHolder,
        javax.inject.Provider datadogLogger,
        ResourceProviderFactory resourceProviderFactory,
        ResourcesServiceFactory resourcesServiceFactory,
        ContextProvider contextProvider,
        javax.inject.Provider logger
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
        InstanceFactory contextHolder = this.contextProvider;
        Context context = (Context) contextHolder.get();
        DatadogLogger datadogLogger = (DatadogLogger) this.settingsProvider.get();
        // ResourceProviderFactory.get builds a new DatadogEnvironmentNameFactory on every call, so
        // each DatadogSetup gets its own one.
        DatadogEnvironmentNameFactory environmentNameFactory = (DatadogEnvironmentNameFactory) this.cacheProvider.get();
        DatadogTokenClientFactory tokenClientFactory = (DatadogTokenClientFactory) this.prefsProvider.get();
        // Each cast throws ClassCastException if a provider yields an object of another type.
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
