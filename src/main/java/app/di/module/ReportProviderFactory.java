package app.di.module;

import app.service.AccountRepository;
import app.service.BookingRepository;
import app.service.UserAuthRepository;
import javax.inject.Provider;
import app.log.Logger;
import app.factory2.UserListUiMapper;

/**
 * Builds a new UserListUiMapper on each get call from four injected providers: a Logger, a
 * BookingRepository, a UserAuthRepository and an AccountRepository. Each provider is asked once
 * per call, in field order, so all lookup side effects happen before construction.
 */
public final class ReportProviderFactory implements Provider {

    /**
     * The field names do not match what they hold; the declared types show what each one yields:
     * Logger, BookingRepository, UserAuthRepository and AccountRepository.
     */
    public final javax.inject.Provider<Logger> trackerProvider;
    public final javax.inject.Provider<BookingRepository> storeProvider;
    public final javax.inject.Provider<UserAuthRepository> sessionProvider;
    public final javax.inject.Provider<AccountRepository> configProvider;

    public ReportProviderFactory(
        javax.inject.Provider<Logger> logger,
        javax.inject.Provider<BookingRepository> bookingRepository,
        javax.inject.Provider<UserAuthRepository> userAuthRepository,
        javax.inject.Provider<AccountRepository> accountRepository
    ) {
        this.trackerProvider = logger;
        this.storeProvider = bookingRepository;
        this.sessionProvider = userAuthRepository;
        this.configProvider = accountRepository;

    }

    @Override
    public final Object get() {

        Logger logger = this.trackerProvider.get();
        BookingRepository bookingRepository = this.storeProvider.get();
        UserAuthRepository authRepository = this.sessionProvider.get();
        AccountRepository accountRepository = this.configProvider.get();

        // The constructor arguments follow the field order: logger, bookings, auth, account.
        UserListUiMapper bookingMapper = new UserListUiMapper(logger, bookingRepository, authRepository, accountRepository);
        return bookingMapper;
    }
}
