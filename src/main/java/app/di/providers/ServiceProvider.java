/*
 * Dagger factory that builds a new GetPhoneNumberUseCase on every get(), taking the values its
 * Logger and SessionService providers currently return.
 */
package app.di.providers;

import dagger.internal.Factory;

import app.log.Logger;
import app.service.SessionService;

public final class ServiceProvider implements Factory {
    public final javax.inject.Provider<Logger> serviceProvider;
    public final javax.inject.Provider<SessionService> configProvider;

    public ServiceProvider(javax.inject.Provider<Logger> logger, javax.inject.Provider<SessionService> preferences) {
        this.serviceProvider = logger;
        this.configProvider = preferences;
    }

    @Override
    public final Object get() {
        Logger logger = this.serviceProvider.get();
        SessionService sessionService = this.configProvider.get();
        // The constructor takes the session service first and the logger second, the reverse of
        // the order in which the fields are read above.
        return new GetPhoneNumberUseCase(sessionService, logger);
    }
}
