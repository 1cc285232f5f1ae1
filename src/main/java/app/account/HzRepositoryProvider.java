package app.account;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's HzRepository on every get() call. */
public final class HzRepositoryProvider implements Factory {
    public final Provider<HzRepository> delegateProvider;

    public HzRepositoryProvider(Provider<HzRepository> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
