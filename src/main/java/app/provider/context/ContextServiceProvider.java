package app.provider.context;

import app.di.ContextHolder;
import app.di.Provider;

import android.content.Context;

import app.log.Logger;

public final class ContextServiceProvider implements Provider {
    public final ContextHolder contextHolder;
    public final app.inject.Provider<Logger> loggerProvider;

    public ContextServiceProvider(ContextHolder contextHolder, app.inject.Provider provider) {
        this.contextHolder = contextHolder;
        this.loggerProvider = provider;
    }

    @Override
    public final Object get() {
        // The holder's value is read on every get() and must be a Context, or a ClassCastException
        // is thrown. A new ContextLogger is built each time.
        return new ContextLogger((Context) this.contextHolder.value, this.loggerProvider.get());
    }
}
