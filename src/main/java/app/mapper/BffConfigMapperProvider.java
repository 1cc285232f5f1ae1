package app.mapper;

import app.data.mapper.BffConfigMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's BFF configuration mapper on every get() call. */
public final class BffConfigMapperProvider implements Factory {
    public final Provider<BffConfigMapper> delegateProvider;

    public BffConfigMapperProvider(Provider<BffConfigMapper> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
