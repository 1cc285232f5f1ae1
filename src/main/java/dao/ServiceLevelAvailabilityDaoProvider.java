package dao;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.ServiceLevelAvailabilityOrmLite;

public final class ServiceLevelAvailabilityDaoProvider implements Vb.e_2 {
    public final fk.a_2<Logger> databaseProvider;
    public final fk.a_2<DatabaseMigration> dbHelperProvider;

    public ServiceLevelAvailabilityDaoProvider(fk.a_2<Logger> databaseProvider, fk.a_2<DatabaseMigration> dbHelperProvider) {
        this.databaseProvider = databaseProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public final Object get() {
        // Returns a new DAO on every call. The Logger is fetched before the migration, and the
        // class literal matches the first type argument.
        return new ServiceLevelAvailabilityDao(this.databaseProvider.get(), ServiceLevelAvailabilityOrmLite.class, this.dbHelperProvider.get());
    }
}
