package app.provider;

import app.log.Logger;
import app.service.UserAuthRepository;

/**
 * Builds a new AcceptTermsUseCase on every get(). The logger and the user repository are resolved
 * at that moment, not when the provider is constructed.
 */
public final class SessionServiceProvider implements app.di.Provider {
    public final app.inject.Provider<Logger> storeProvider;
    public final app.inject.Provider<UserAuthRepository> userProvider;

    public SessionServiceProvider(app.inject.Provider<Logger> provider, app.inject.Provider<UserAuthRepository> provider2) {
        this.storeProvider = provider;
        this.userProvider = provider2;
    }

    @Override
    public final Object get() {
        return new AcceptTermsUseCase(this.storeProvider.get(), this.userProvider.get());
    }
}
