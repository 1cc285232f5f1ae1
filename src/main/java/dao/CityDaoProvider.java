package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.CityOrmLite;

/**
 * Builds a new CityDao on every get() call, as the other DAO providers of this package.
 */
public final class CityDaoProvider implements Factory {
    public final Provider<Logger> loggerProvider;
    public final Provider<DatabaseMigration> databaseMigrationProvider;

    public CityDaoProvider(Provider<Logger> loggerProvider, Provider<DatabaseMigration> databaseMigrationProvider) {
        this.loggerProvider = loggerProvider;
        this.databaseMigrationProvider = databaseMigrationProvider;
    }

    @Override
    public final Object get() {
        return new CityDao(this.loggerProvider.get(), CityOrmLite.class, this.databaseMigrationProvider.get());
    }
}
