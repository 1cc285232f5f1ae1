package app.local;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.partner.sync.OptionRepository;

/** Hands on the graph's option repository on every get() call. */
public final class OptionRepositoryProvider implements Factory {
    public final Provider<OptionRepository> delegateProvider;

    public OptionRepositoryProvider(Provider<OptionRepository> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
