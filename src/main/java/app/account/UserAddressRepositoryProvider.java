package app.account;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's UserAddressRepository on every get() call. */
public final class UserAddressRepositoryProvider implements Factory {
    public final Provider<UserAddressRepository> delegateProvider;

    public UserAddressRepositoryProvider(Provider<UserAddressRepository> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
