package app.partner;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.service.PricingSource;

/** Hands on the graph's PricingSource (the login configuration) on every get() call. */
public final class PricingSourceProvider implements Factory {
    public final Provider<PricingSource> delegateProvider;

    public PricingSourceProvider(Provider<PricingSource> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
