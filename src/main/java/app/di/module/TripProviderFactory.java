package app.di.module;

import app.service.AccountRepository;
import app.service.BookingRepository;
import app.servicelevel2.ServiceLevelSelector;
import di.Provider;
import app.log.Logger;

public final class TripProviderFactory implements Provider {
    public final inject.Provider<Logger> trackerProvider;
    public final inject.Provider<BookingRepository> storeProvider;
    public final inject.Provider<AccountRepository> configProvider;

    public TripProviderFactory(
        inject.Provider trackerProvider,
        inject.Provider storeProvider,
        inject.Provider configProvider
    ) {
        this.trackerProvider = trackerProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Logger logger = this.trackerProvider.get();
        ServiceLevelSelector serviceLevelSelector = new ServiceLevelSelector();
        BookingRepository bookingRepository = this.storeProvider.get();
        AccountRepository accountRepository = this.configProvider.get();

        TripUseCase tripUseCase = new TripUseCase(bookingRepository, accountRepository, logger, serviceLevelSelector);
        return tripUseCase;
    }
}
