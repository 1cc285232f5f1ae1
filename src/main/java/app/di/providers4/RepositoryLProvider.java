/*
 * Supplies RepositoryL instances by combining the Logger from dbProvider with the TokenStore from
 * prefsProvider at request time rather than when this provider is built.
 */
package app.di.providers4;

import app.log.Logger;
import app.service.TokenStore;

public final class RepositoryLProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Logger> dbProvider;
    public final javax.inject.Provider<TokenStore> prefsProvider;

    public RepositoryLProvider(javax.inject.Provider<Logger> dbProvider, javax.inject.Provider<TokenStore> prefsProvider) {
        this.dbProvider = dbProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        // A new RepositoryL is produced per call, and arguments are evaluated left to right, so
        // the Logger comes first.
        return new RepositoryL(this.dbProvider.get(), this.prefsProvider.get());
    }
}
