package app.di.providers4;

import app.log.Logger;
import app.service.TokenStore;

public final class RepositoryDProvider implements Vb.e_2 {
    public final fk.a_2<Logger> dbProvider;
    public final fk.a_2<TokenStore> prefsProvider;

    public RepositoryDProvider(fk.a_2<Logger> dbProvider, fk.a_2<TokenStore> prefsProvider) {
        this.dbProvider = dbProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        // Builds a new RepositoryD on every call, fetching the Logger first and the TokenStore
        // second.
        return new RepositoryD(this.dbProvider.get(), this.prefsProvider.get());
    }
}
