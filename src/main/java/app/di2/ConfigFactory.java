/*
 * Dagger factory that builds a DatabaseHolder from the Logger and CityService supplied by its two
 * providers.
 */
package app.di2;

import app.log.Logger;
import app.service.CityService;

public final class ConfigFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Logger> clientProvider;
    public final javax.inject.Provider<CityService> storeProvider;

    public ConfigFactory(javax.inject.Provider<Logger> clientProvider, javax.inject.Provider<CityService> storeProvider) {
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        // Reads both providers on every call and returns a new holder each time, so nothing is
        // cached here.
        return new DatabaseHolder(this.clientProvider.get(), this.storeProvider.get());
    }
}
