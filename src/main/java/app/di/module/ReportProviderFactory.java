package app.di.module;

import app.service.AccountRepository;
import app.service.BookingRepository;
import app.service.UserAuthRepository;
import di.Provider;
import app.log.Logger;

public final class ReportProviderFactory implements Provider {

    public final inject.Provider<Logger> trackerProvider;
    public final inject.Provider<BookingRepository> storeProvider;
    public final inject.Provider<UserAuthRepository> sessionProvider;
    public final inject.Provider<AccountRepository> configProvider;

    public ReportProviderFactory(
        inject.Provider<Logger> logger,
        inject.Provider<BookingRepository> bookingRepository,
        inject.Provider<UserAuthRepository> userAuthRepository,
        inject.Provider<AccountRepository> accountRepository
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

        UserListUiMapper bookingMapper = new UserListUiMapper(logger, bookingRepository, authRepository, accountRepository);
        return bookingMapper;
    }
}
