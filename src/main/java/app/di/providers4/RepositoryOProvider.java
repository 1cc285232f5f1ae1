package app.di.providers4;

import app.log.Logger;
import app.service.TokenStore;

public final class RepositoryOProvider implements Vb.e_2 {
    public final fk.a_2<Logger> dbProvider;
    public final fk.a_2<TokenStore> prefsProvider;

    public RepositoryOProvider(fk.a_2<Logger> dbProvider, fk.a_2<TokenStore> prefsProvider) {
        this.dbProvider = dbProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        // Builds a new RepositoryO on every call, fetching the Logger first and the TokenStore
        // second.
        return new RepositoryO(this.dbProvider.get(), this.prefsProvider.get());
    }
}
