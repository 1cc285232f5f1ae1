package app.di.providers;

import Vb.e_2;

import app.log.Logger;
import app.service.SessionService;

/**
 * The field serviceProvider supplies the Logger and configProvider supplies the SessionService.
 */
public final class ServiceProvider implements e_2 {
    public final fk.a_2<Logger> serviceProvider;
    public final fk.a_2<SessionService> configProvider;

    public ServiceProvider(fk.a_2<Logger> logger, fk.a_2<SessionService> preferences) {
        this.serviceProvider = logger;
        this.configProvider = preferences;
    }

    @Override
    public final Object get() {
        Logger logger = this.serviceProvider.get();
        SessionService sessionService = this.configProvider.get();
        return new GetPhoneNumberUseCase(sessionService, logger);
    }
}
