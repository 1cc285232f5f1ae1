/*
 * Provider that builds a new AcceptTermsUseCase on each get from the Logger held in storeProvider
 * and the UserAuthRepository held in userProvider.
 */
package app.provider;

import app.log.Logger;
import app.service.UserAuthRepository;

public final class SessionServiceProvider implements javax.inject.Provider {
    public final javax.inject.Provider<Logger> storeProvider;
    public final javax.inject.Provider<UserAuthRepository> userProvider;

    public SessionServiceProvider(javax.inject.Provider<Logger> provider, javax.inject.Provider<UserAuthRepository> provider2) {
        this.storeProvider = provider;
        this.userProvider = provider2;
    }

    @Override
    public final Object get() {
        return new AcceptTermsUseCase(this.storeProvider.get(), this.userProvider.get());
    }
}
