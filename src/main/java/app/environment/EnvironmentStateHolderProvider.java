package app.environment;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's EnvironmentStateHolder on every get() call. */
public final class EnvironmentStateHolderProvider implements Factory {
    public final Provider<EnvironmentStateHolder> delegateProvider;

    public EnvironmentStateHolderProvider(Provider<EnvironmentStateHolder> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
