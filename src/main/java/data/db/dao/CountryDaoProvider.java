package data.db.dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import dao.CountryDao;
import fr.quarevan.app.data.db.model.CountryOrmLite;

/**
 * Builds a new CountryDao on every get() call, as the DAO providers of package dao.
 */
public final class CountryDaoProvider implements Factory {
    public final Provider<Logger> loggerProvider;
    public final Provider<DatabaseMigration> databaseMigrationProvider;

    public CountryDaoProvider(Provider<Logger> loggerProvider, Provider<DatabaseMigration> databaseMigrationProvider) {
        this.loggerProvider = loggerProvider;
        this.databaseMigrationProvider = databaseMigrationProvider;
    }

    @Override
    public final Object get() {
        return new CountryDao(this.loggerProvider.get(), CountryOrmLite.class, this.databaseMigrationProvider.get());
    }
}
