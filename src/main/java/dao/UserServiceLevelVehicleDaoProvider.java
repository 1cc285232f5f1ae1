/*
 * Creates a UserServiceLevelVehicleDao on each request from a Logger provider and an untyped
 * dagger.internal.Provider whose value is cast to DatabaseMigration.
 */
package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.UserServiceLevelVehicleOrmLite;

public final class UserServiceLevelVehicleDaoProvider implements Factory {
    public final Provider<Logger> databaseProvider;
    public final dagger.internal.Provider dbHelperProvider;

    public UserServiceLevelVehicleDaoProvider(Provider databaseProvider, dagger.internal.Provider dbHelperProvider) {
        this.databaseProvider = databaseProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public final Object get() {
        // The Logger is resolved first; the cast is checked only when this runs, so a wrongly
        // typed object throws ClassCastException here.
        return new UserServiceLevelVehicleDao(this.databaseProvider.get(), UserServiceLevelVehicleOrmLite.class, (DatabaseMigration) this.dbHelperProvider.get());
    }
}
