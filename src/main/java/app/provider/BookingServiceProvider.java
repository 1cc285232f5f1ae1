/*
 * Provider that builds a new TermsAcceptanceCheckUseCase on each get from a Logger, an AppBrand, a
 * PaymentSource and a UserAuthRepository, each resolved from its own provider.
 */
package app.provider;

import brand.AppBrand;
import app.log.Logger;
import app.service.PaymentSource;
import app.service.UserAuthRepository;

public final class BookingServiceProvider implements javax.inject.Provider {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider<Logger> loggerProvider;
    public final javax.inject.Provider<PaymentSource> termsOfUseRepositoryProvider;
    public final javax.inject.Provider<UserAuthRepository> userRepositoryProvider;

    /**
     * Parameters come in the order context, logger, payment source, user repository. They are raw
     * providers stored in typed fields, so a provider of the wrong type fails only when get runs.
     */
    public BookingServiceProvider(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4) {
        this.loggerProvider = provider2;
        this.contextProvider = provider;
        this.termsOfUseRepositoryProvider = provider3;
        this.userRepositoryProvider = provider4;
    }

    @Override
    public final Object get() {
        // The use case receives the logger first and the context second. The untyped context
        // result is cast to AppBrand.
        return new TermsAcceptanceCheckUseCase(this.loggerProvider.get(), (AppBrand) this.contextProvider.get(), this.termsOfUseRepositoryProvider.get(), this.userRepositoryProvider.get());
    }
}
