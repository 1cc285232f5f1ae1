/*
 * Builds a VehicleServiceStore when id is 0 and a UserWaitOptDao for any other id, reading the
 * same two untyped providers differently in each branch. The first provider supplies a Logger in
 * both branches. The second supplies a VehicleService for the store or a DatabaseMigration for the
 * DAO.
 */
package database;

import dao.UserWaitOptDao;

import fr.quarevan.app.data.db.model.UserWaitOptOrmLite;

import di.ContextProvider;
import app.log.Logger;
import app.db.DatabaseMigration;
import app.service.VehicleService;

/** Serves two bindings; {@code id} picks which one is built. */
public final class UserWaitOptProvider implements javax.inject.Provider {
    /**
     * Set from the constructor's third argument. 0 builds the store, and every other value builds
     * the DAO.
     */
    public final int id;
    public final javax.inject.Provider gsonProvider;
    public final javax.inject.Provider dbProvider;

    public UserWaitOptProvider(javax.inject.Provider provider, javax.inject.Provider provider2, int i) {
        this.id = i;
        this.gsonProvider = provider;
        this.dbProvider = provider2;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                return new VehicleServiceStore(
                    (Logger)gsonProvider.get(),
                    (VehicleService)dbProvider.get()
                );
            default:
                // dbProvider must be a ContextProvider here or the cast throws; case 0 accepts any
                // javax.inject.Provider.
                return new UserWaitOptDao(
                    (Logger)gsonProvider.get(),
                    UserWaitOptOrmLite.class,
                    (DatabaseMigration)((ContextProvider)dbProvider).get()
                );
        }
    }
}
