package app.provider;

import app.log.Logger;
import app.service.PaymentSource;

/**
 * Builds a fresh FetchVersionUseCase on each get(). G7ConnectViewModelProvider casts this result
 * to FetchVersionUseCase, so the two must stay in step.
 */
public final class CheckoutServiceProvider implements app.di.Provider {
    public final app.inject.Provider<Logger> loggerProvider;
    public final app.inject.Provider<PaymentSource> termsOfUseRepositoryProvider;

    public CheckoutServiceProvider(app.inject.Provider<Logger> provider, app.inject.Provider<PaymentSource> provider2) {
        this.loggerProvider = provider;
        this.termsOfUseRepositoryProvider = provider2;
    }

    @Override
    public final Object get() {
        return new FetchVersionUseCase(this.loggerProvider.get(), this.termsOfUseRepositoryProvider.get());
    }
}
