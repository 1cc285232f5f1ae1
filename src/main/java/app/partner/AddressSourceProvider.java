package app.partner;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.service.AddressSource;

/** Hands on the graph's AddressSource on every get() call. */
public final class AddressSourceProvider implements Factory {
    public final Provider<AddressSource> delegateProvider;

    public AddressSourceProvider(Provider<AddressSource> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
