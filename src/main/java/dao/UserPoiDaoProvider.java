/*
 * Creates a UserPoiDao on each request from a Logger provider and an untyped
 * dagger.internal.Provider whose value is cast to DatabaseMigration.
 */
package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.UserPoiOrmLite;

public final class UserPoiDaoProvider implements Factory {
    public final Provider<Logger> databaseProvider;
    public final dagger.internal.Provider dbHelperProvider;

    public UserPoiDaoProvider(Provider databaseProvider, dagger.internal.Provider dbHelperProvider) {
        this.databaseProvider = databaseProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public final Object get() {
        // The Logger is resolved first; the migration cast is checked only here and throws
        // ClassCastException on another type.
        return new UserPoiDao(this.databaseProvider.get(), UserPoiOrmLite.class, (DatabaseMigration) this.dbHelperProvider.get());
    }
}
