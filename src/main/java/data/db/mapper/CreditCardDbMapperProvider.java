package data.db.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.crypto.StateHolder;
import app.log.Logger;
import crypto.EncryptionUtils;

/** Builds a new CreditCardDbMapper (the card numbers encrypted) on every get(). */
public final class CreditCardDbMapperProvider implements Factory {
    public final StateHolder encryptionUtilsProvider;
    public final Provider<Logger> loggerProvider;

    public CreditCardDbMapperProvider(StateHolder encryptionUtilsProvider, Provider<Logger> loggerProvider) {
        this.encryptionUtilsProvider = encryptionUtilsProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        return new CreditCardDbMapper((EncryptionUtils) this.encryptionUtilsProvider.get(), this.loggerProvider.get());
    }
}
