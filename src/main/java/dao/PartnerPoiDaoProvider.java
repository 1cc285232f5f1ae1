package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerPoiOrmLite;

/**
 * Builds a new PartnerPoiDao on every get() call, as the other DAO providers of this package.
 */
public final class PartnerPoiDaoProvider implements Factory {
    public final Provider<Logger> loggerProvider;
    public final Provider<DatabaseMigration> databaseMigrationProvider;

    public PartnerPoiDaoProvider(Provider<Logger> loggerProvider, Provider<DatabaseMigration> databaseMigrationProvider) {
        this.loggerProvider = loggerProvider;
        this.databaseMigrationProvider = databaseMigrationProvider;
    }

    @Override
    public final Object get() {
        return new PartnerPoiDao(this.loggerProvider.get(), PartnerPoiOrmLite.class, this.databaseMigrationProvider.get());
    }
}
