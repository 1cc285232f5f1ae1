package app.tracing;

import dagger.internal.Factory;
import javax.inject.Provider;
import tracing.Tracer;

/** Hands on the graph's Tracer on every get() call. */
public final class TracerProvider implements Factory {
    public final Provider<Tracer> delegateProvider;

    public TracerProvider(Provider<Tracer> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
