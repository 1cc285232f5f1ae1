package app.local;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.partner.sync.PartnerSyncRepository;

/** Hands on the graph's PartnerSyncRepository (the partners' POIs in the database) on every get() call. */
public final class ShiftSourceProvider implements Factory {
    public final Provider<PartnerSyncRepository> delegateProvider;

    public ShiftSourceProvider(Provider<PartnerSyncRepository> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
