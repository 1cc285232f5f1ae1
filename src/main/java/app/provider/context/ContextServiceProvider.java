/*
 * Provider that builds a new ContextLogger on every get from the Context held by an
 * InstanceFactory and a Logger from its second provider.
 */
package app.provider.context;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import android.content.Context;

import app.log.Logger;

public final class ContextServiceProvider implements Provider {
    public final InstanceFactory contextHolder;
    public final javax.inject.Provider<Logger> loggerProvider;

    public ContextServiceProvider(InstanceFactory contextHolder, javax.inject.Provider provider) {
        this.contextHolder = contextHolder;
        this.loggerProvider = provider;
    }

    @Override
    public final Object get() {
        // The factory result is cast to Context, so the factory must hold a Context.
        return new ContextLogger((Context) this.contextHolder.get(), this.loggerProvider.get());
    }
}
