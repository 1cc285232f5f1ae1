package app.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.data.mapper.ServiceLevelMapper;

/** Hands on the graph's ServiceLevelMapper on every get() call. */
public final class ServiceLevelMapperProvider implements Factory {
    public final Provider<ServiceLevelMapper> delegateProvider;

    public ServiceLevelMapperProvider(Provider<ServiceLevelMapper> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
