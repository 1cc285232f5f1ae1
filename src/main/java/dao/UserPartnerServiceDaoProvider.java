/*
 * Creates a UserPartnerServiceDao on each request from a Logger provider and an untyped
 * dagger.internal.Provider whose result is cast to DatabaseMigration.
 */
package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.UserPartnerServiceOrmLite;

public final class UserPartnerServiceDaoProvider implements Factory {
    public final Provider<Logger> databaseProvider;
    public final dagger.internal.Provider dbHelperProvider;

    public UserPartnerServiceDaoProvider(Provider databaseProvider, dagger.internal.Provider dbHelperProvider) {
        this.databaseProvider = databaseProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public final Object get() {
        // The cast is checked only at call time, so an object of another type throws
        // ClassCastException here; the Logger is fetched first.
        return new UserPartnerServiceDao(this.databaseProvider.get(), UserPartnerServiceOrmLite.class, (DatabaseMigration) this.dbHelperProvider.get());
    }
}
