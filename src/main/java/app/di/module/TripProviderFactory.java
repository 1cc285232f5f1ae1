package app.di.module;

import app.service.AccountRepository;
import app.service.BookingRepository;
import app.servicelevel2.ServiceLevelSelector;
import javax.inject.Provider;
import app.log.Logger;

/**
 * Builds a new TripUseCase on each get call from a Logger, a BookingRepository, an
 * AccountRepository and the ServiceLevelSelector singleton.
 */
public final class TripProviderFactory implements Provider {
    public final javax.inject.Provider<Logger> trackerProvider;
    public final javax.inject.Provider<BookingRepository> storeProvider;
    public final javax.inject.Provider<AccountRepository> configProvider;

    /**
     * The raw Provider parameters are assigned to typed fields, so a provider of the wrong type
     * fails only when get reads it.
     */
    public TripProviderFactory(
        javax.inject.Provider trackerProvider,
        javax.inject.Provider storeProvider,
        javax.inject.Provider configProvider
    ) {
        this.trackerProvider = trackerProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Logger logger = this.trackerProvider.get();
        // The selector is not injected; every TripUseCase built here shares this same INSTANCE.
        ServiceLevelSelector serviceLevelSelector = ServiceLevelSelector.INSTANCE;
        BookingRepository bookingRepository = this.storeProvider.get();
        AccountRepository accountRepository = this.configProvider.get();

        // The argument order differs from the fetch order: bookings, account, logger, then
        // selector.
        TripUseCase tripUseCase = new TripUseCase(bookingRepository, accountRepository, logger, serviceLevelSelector);
        return tripUseCase;
    }
}
