package app.di.module;

import app.service.SessionService;
import javax.inject.Provider;
import app.log.Logger;

/**
 * Builds a new GetVehicleComparisonInfoUseCase on each get call from a freshly fetched
 * SessionService and Logger.
 */
public final class PaymentProviderFactory implements Provider {

    public final javax.inject.Provider<Logger> trackerProvider;
    public final javax.inject.Provider<SessionService> cardProvider;

    public PaymentProviderFactory(javax.inject.Provider<Logger> logger, javax.inject.Provider<SessionService> sessionService) {
        this.trackerProvider = logger;
        this.cardProvider = sessionService;
    }

    @Override
    public final Object get() {
        Logger logger = this.trackerProvider.get();
        SessionService sessionService = this.cardProvider.get();

        // Unlike the sibling factories in this package, this constructor takes the service first
        // and the logger second.
        GetVehicleComparisonInfoUseCase vehicleComparisonInfoUseCase =
            new GetVehicleComparisonInfoUseCase(sessionService, logger);
        return vehicleComparisonInfoUseCase;
    }
}
