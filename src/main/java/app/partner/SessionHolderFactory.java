/*
 * Creates a new SessionHolder on each get() from a Logger and a coroutine scope. The Logger is
 * read through a typed javax.inject.Provider, and the scope comes from an untyped
 * dagger.internal.Provider. The Logger is read first, so a failed scope cast happens after the
 * logger provider has already run.
 */
package app.partner;

import app.log.Logger;
import app.datadog.SessionHolder;

public final class SessionHolderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Logger> sessionProvider;
    public final dagger.internal.Provider contextProvider;

    public SessionHolderFactory(
            javax.inject.Provider sessionProvider,
            dagger.internal.Provider contextProvider) {
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Logger trackingManager = sessionProvider.get();
        // The contextProvider result is cast to kotlinx.coroutines.CoroutineScope inline, so a different type throws
        // ClassCastException here.
        return new SessionHolder(trackingManager, (kotlinx.coroutines.CoroutineScope) contextProvider.get());
    }
}
