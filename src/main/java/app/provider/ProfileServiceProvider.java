/*
 * Provider that builds a new FetchTermsOfUseUseCase on every get from the current Logger and
 * PaymentSource returned by its two injected providers.
 */
package app.provider;

import app.log.Logger;
import app.service.PaymentSource;

public final class ProfileServiceProvider implements javax.inject.Provider {
    public final javax.inject.Provider<Logger> loggerProvider;
    public final javax.inject.Provider<PaymentSource> termsOfUseRepositoryProvider;

    public ProfileServiceProvider(javax.inject.Provider<Logger> provider, javax.inject.Provider<PaymentSource> provider2) {
        this.loggerProvider = provider;
        this.termsOfUseRepositoryProvider = provider2;
    }

    @Override
    public final Object get() {
        return new FetchTermsOfUseUseCase(this.loggerProvider.get(), this.termsOfUseRepositoryProvider.get());
    }
}
