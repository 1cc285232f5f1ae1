package app.update;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.service.EnvironmentUpdateFlowFactory;

/** Hands on the graph's EnvironmentUpdateFlowFactory on every get() call. */
public final class EnvironmentUpdateFlowFactoryProvider implements Factory {
    public final Provider<EnvironmentUpdateFlowFactory> delegateProvider;

    public EnvironmentUpdateFlowFactoryProvider(Provider<EnvironmentUpdateFlowFactory> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
