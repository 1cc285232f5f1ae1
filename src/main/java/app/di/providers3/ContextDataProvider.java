package app.di.providers3;

import app.log.Logger;
import app.service.AccountSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextDataProvider implements Factory {
    public final javax.inject.Provider<Logger> repository;
    public final Provider settings;

    public ContextDataProvider(javax.inject.Provider repository, Provider settings) {
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public final Object get() {
        // The logger is resolved first, then the account source. A new ContextData is built on
        // every call.
        Logger logger = this.repository.get();
        AccountSource accountSource = (AccountSource) this.settings.get();
        return new ContextData(logger, accountSource);
    }
}
