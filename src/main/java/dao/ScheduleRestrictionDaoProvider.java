package dao;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.ScheduleRestrictionOrmLite;

public final class ScheduleRestrictionDaoProvider implements Vb.e_2 {
    public final fk.a_2<DatabaseMigration> dbHelperProvider;
    public final fk.a_2<Logger> databaseProvider;

    public ScheduleRestrictionDaoProvider(fk.a_2<DatabaseMigration> dbHelperProvider, fk.a_2<Logger> databaseProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        // The migration is fetched before the Logger, the reverse of the argument order. Inlining
        // it would change which supplier runs first.
        DatabaseMigration databaseMigration = this.dbHelperProvider.get();
        return new ScheduleRestrictionDao(this.databaseProvider.get(), ScheduleRestrictionOrmLite.class, databaseMigration);
    }
}
