package dao;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerServiceVehicleOrmLite;

public final class PartnerServiceVehicleDaoProvider implements Vb.e_2 {
    public final fk.a_2<Logger> databaseProvider;
    public final fk.a_2<DatabaseMigration> dbHelperProvider;

    public PartnerServiceVehicleDaoProvider(fk.a_2<Logger> databaseProvider, fk.a_2<DatabaseMigration> dbHelperProvider) {
        this.databaseProvider = databaseProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public final Object get() {
        // Returns a new DAO per call. The Logger is fetched before the migration, and the class
        // literal matches the first type argument.
        return new PartnerServiceVehicleDao(this.databaseProvider.get(), PartnerServiceVehicleOrmLite.class, this.dbHelperProvider.get());
    }
}
