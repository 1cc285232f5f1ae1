/*
 * Creates a UserDao on each request, combining a DatabaseMigration from dbHelperProvider, a Logger
 * from databaseProvider, and UserOrmLite as the entity class.
 */
package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.UserOrmLite;

public final class UserDaoProvider implements Factory {
    public final Provider<DatabaseMigration> dbHelperProvider;
    public final Provider<Logger> databaseProvider;

    public UserDaoProvider(Provider<DatabaseMigration> dbHelperProvider, Provider<Logger> databaseProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        // The migration resolves before the Logger through this local variable; each call yields a
        // new UserDao instance.
        DatabaseMigration databaseMigration = this.dbHelperProvider.get();
        return new UserDao(this.databaseProvider.get(), UserOrmLite.class, databaseMigration);
    }
}
