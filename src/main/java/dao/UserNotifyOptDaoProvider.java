/*
 * Creates a UserNotifyOptDao on each request from a Logger provider and an untyped
 * dagger.internal.Provider whose result is cast to DatabaseMigration.
 */
package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.UserNotifyOptOrmLite;

public final class UserNotifyOptDaoProvider implements Factory {
    public final Provider<Logger> databaseProvider;
    public final dagger.internal.Provider dbHelperProvider;

    public UserNotifyOptDaoProvider(Provider databaseProvider, dagger.internal.Provider dbHelperProvider) {
        this.databaseProvider = databaseProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public final Object get() {
        // The cast happens only when get runs, so a wrong object type surfaces as a
        // ClassCastException here; the Logger is resolved first.
        return new UserNotifyOptDao(this.databaseProvider.get(), UserNotifyOptOrmLite.class, (DatabaseMigration) this.dbHelperProvider.get());
    }
}
