/*
 * Creates an AvailabilityDao on each request, combining a DatabaseMigration from dbHelperProvider,
 * a Logger from databaseProvider, and AvailabilityOrmLite as the entity class.
 */
package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.AvailabilityOrmLite;

public final class AvailabilityDaoProvider implements Factory {
    public final Provider<DatabaseMigration> dbHelperProvider;
    public final Provider<Logger> databaseProvider;

    public AvailabilityDaoProvider(Provider<DatabaseMigration> dbHelperProvider, Provider<Logger> databaseProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        // Storing the migration in a local first makes it resolve before the Logger; each call
        // produces a separate AvailabilityDao rather than a shared one.
        DatabaseMigration databaseMigration = this.dbHelperProvider.get();
        return new AvailabilityDao(this.databaseProvider.get(), AvailabilityOrmLite.class, databaseMigration);
    }
}
