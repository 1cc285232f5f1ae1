package dao;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.UserOrmLite;

public final class UserDaoProvider implements Vb.e_2 {
    public final fk.a_2<DatabaseMigration> dbHelperProvider;
    public final fk.a_2<Logger> databaseProvider;

    public UserDaoProvider(fk.a_2<DatabaseMigration> dbHelperProvider, fk.a_2<Logger> databaseProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        // The migration is fetched before the Logger. Inlining it into the call would swap which
        // supplier runs first.
        DatabaseMigration databaseMigration = this.dbHelperProvider.get();
        return new UserDao(this.databaseProvider.get(), UserOrmLite.class, databaseMigration);
    }
}
