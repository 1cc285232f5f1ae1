package app.account;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import data.db.dao.VoucherDao;

/** Builds a new VoucherDao over the legacy database on every get(): the accounts' loyalty vouchers. */
public final class AccountDaoProvider implements Factory {
    public final Provider<DatabaseMigration> dbHelperProvider;
    public final Provider<Logger> loggerProvider;

    public AccountDaoProvider(Provider<DatabaseMigration> dbHelperProvider, Provider<Logger> loggerProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        DatabaseMigration databaseMigration = this.dbHelperProvider.get();
        return new VoucherDao(this.loggerProvider.get(), databaseMigration);
    }
}
