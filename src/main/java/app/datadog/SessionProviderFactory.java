/*
 * Builds a new ConsentObserver on each get call from a SessionHolder and a Logger.
 * ContextProviderFactory casts the output of its own ContextProvider field to ConsentObserver.
 */
package app.datadog;

import di.ContextProvider;
import javax.inject.Provider;
import app.log.Logger;
import app.datadog.SessionHolder;

public final class SessionProviderFactory implements Provider {

    public final ContextProvider sessionCache;
    public final javax.inject.Provider<Logger> userRepository;

    public SessionProviderFactory(ContextProvider contextProvider, javax.inject.Provider logger) {
        this.sessionCache = contextProvider;
        this.userRepository = logger;
    }

    @Override
    public final Object get() {
        ContextProvider sessionRefreshProvider = this.sessionCache;
        // The cast requires the wrapped provider to yield a SessionHolder; any other type throws
        // ClassCastException here.
        SessionHolder sessionHolder = (SessionHolder) sessionRefreshProvider.get();
        Logger logger = this.userRepository.get();

        ConsentObserver consentObserver = new ConsentObserver(sessionHolder, logger);
        return consentObserver;
    }
}
