package app.booking;

import app.log.Logger;
import app.logout.FetchUserUseCase;
import app.service.UserAuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds a new FetchUserUseCase (the rating page's login state) on the user repository on every get() call. */
public final class BookingRepositoryProvider implements Factory {
    public final Provider<Logger> loggerProvider;
    public final Provider<UserAuthRepository> userRepositoryProvider;

    public BookingRepositoryProvider(Provider<Logger> loggerProvider, Provider<UserAuthRepository> userRepositoryProvider) {
        this.loggerProvider = loggerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new FetchUserUseCase(this.loggerProvider.get(), this.userRepositoryProvider.get());
    }
}
