/*
 * Provider that builds a fresh FetchVersionUseCase on every get from a Logger and a PaymentSource.
 * G7ConnectViewModelProvider uses it as its FetchVersionUseCase source.
 */
package app.provider;

import app.log.Logger;
import app.service.PaymentSource;

public final class CheckoutServiceProvider implements javax.inject.Provider {
    public final javax.inject.Provider<Logger> loggerProvider;
    public final javax.inject.Provider<PaymentSource> termsOfUseRepositoryProvider;

    public CheckoutServiceProvider(javax.inject.Provider<Logger> provider, javax.inject.Provider<PaymentSource> provider2) {
        this.loggerProvider = provider;
        this.termsOfUseRepositoryProvider = provider2;
    }

    @Override
    public final Object get() {
        return new FetchVersionUseCase(this.loggerProvider.get(), this.termsOfUseRepositoryProvider.get());
    }
}
