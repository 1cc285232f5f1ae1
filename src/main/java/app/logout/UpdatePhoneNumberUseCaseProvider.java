package app.logout;

import app.log.Logger;
import app.service.UserAuthRepository;

/**
 * Each get builds a new UpdatePhoneNumberUseCase from the provided logger and user repository.
 */
public final class UpdatePhoneNumberUseCaseProvider implements dagger.internal.Factory {
    public final dagger.internal.Provider loggerProvider;
    public final dagger.internal.Provider userRepositoryProvider;

    public UpdatePhoneNumberUseCaseProvider(dagger.internal.Provider loggerProvider, dagger.internal.Provider userRepositoryProvider) {
        this.loggerProvider = loggerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new UpdatePhoneNumberUseCase((Logger) this.loggerProvider.get(), (UserAuthRepository) this.userRepositoryProvider.get());
    }
}
