package app.servicelevel;

import app.log.Logger;
import app.service.LoginService;

/** Builds the service level fetch of the address view model ({@code app.injection2.ScreenFactory}). */
public final class ServiceLevelFetcherProvider implements dagger.internal.Factory {
    public final dagger.internal.Provider loggerProvider;
    public final dagger.internal.Provider serviceLevelRepositoryProvider;

    public ServiceLevelFetcherProvider(dagger.internal.Provider loggerProvider, dagger.internal.Provider serviceLevelRepositoryProvider) {
        this.loggerProvider = loggerProvider;
        this.serviceLevelRepositoryProvider = serviceLevelRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new ServiceLevelFetcher((Logger) loggerProvider.get(), (LoginService) serviceLevelRepositoryProvider.get());
    }
}
