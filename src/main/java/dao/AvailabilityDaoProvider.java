package dao;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.AvailabilityOrmLite;

public final class AvailabilityDaoProvider implements Vb.e_2 {
    public final fk.a_2<DatabaseMigration> dbHelperProvider;
    public final fk.a_2<Logger> databaseProvider;

    public AvailabilityDaoProvider(fk.a_2<DatabaseMigration> dbHelperProvider, fk.a_2<Logger> databaseProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        // The migration is fetched before the Logger, opposite to the argument order. Inlining it
        // would change which supplier runs first.
        DatabaseMigration databaseMigration = this.dbHelperProvider.get();
        return new AvailabilityDao(this.databaseProvider.get(), AvailabilityOrmLite.class, databaseMigration);
    }
}
