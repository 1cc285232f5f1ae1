/*
 * Creates a UserPaymentTypeDao on each request, pulling a DatabaseMigration from an untyped
 * dagger.internal.Provider and a Logger from databaseProvider, with UserPaymentTypeOrmLite as the
 * entity class.
 */
package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.UserPaymentTypeOrmLite;

public final class UserPaymentTypeDaoProvider implements Factory {
    public final dagger.internal.Provider dbHelperProvider;
    public final Provider<Logger> databaseProvider;

    public UserPaymentTypeDaoProvider(dagger.internal.Provider dbHelperProvider, Provider databaseProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        // The migration is fetched and cast before the Logger is requested, so a wrongly typed
        // object throws ClassCastException before any Logger lookup.
        DatabaseMigration databaseMigration = (DatabaseMigration) this.dbHelperProvider.get();
        return new UserPaymentTypeDao(this.databaseProvider.get(), UserPaymentTypeOrmLite.class, databaseMigration);
    }
}
