/*
 * Provider that builds a new G7ConnectUseCase on each get from the current Logger and
 * TripRepository. G7ConnectViewModelProvider uses it as its use-case source.
 */
package app.g7connect;

import app.log.Logger;
import app.service.TripRepository;

public final class PassengerServiceProvider implements javax.inject.Provider {
    public final javax.inject.Provider<Logger> loggerProvider;
    public final javax.inject.Provider<TripRepository> tripRepositoryProvider;

    public PassengerServiceProvider(javax.inject.Provider<Logger> provider, javax.inject.Provider<TripRepository> provider2) {
        this.loggerProvider = provider;
        this.tripRepositoryProvider = provider2;
    }

    @Override
    public final Object get() {
        return new G7ConnectUseCase(this.loggerProvider.get(), this.tripRepositoryProvider.get());
    }
}
