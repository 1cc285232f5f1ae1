package app.account;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's PartnerProvider on every get() call. */
public final class PartnerProviderHolder implements Factory {
    public final Provider<PartnerProvider> delegateProvider;

    public PartnerProviderHolder(Provider<PartnerProvider> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
