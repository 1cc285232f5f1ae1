package app.di.module;

import app.service.SessionService;
import di.Provider;
import app.log.Logger;

public final class PaymentProviderFactory implements Provider {

    public final inject.Provider<Logger> trackerProvider;
    public final inject.Provider<SessionService> cardProvider;

    public PaymentProviderFactory(inject.Provider<Logger> logger, inject.Provider<SessionService> sessionService) {
        this.trackerProvider = logger;
        this.cardProvider = sessionService;
    }

    @Override
    public final Object get() {
        Logger logger = this.trackerProvider.get();
        SessionService sessionService = this.cardProvider.get();

        GetVehicleComparisonInfoUseCase vehicleComparisonInfoUseCase =
            new GetVehicleComparisonInfoUseCase(sessionService, logger);
        return vehicleComparisonInfoUseCase;
    }
}
