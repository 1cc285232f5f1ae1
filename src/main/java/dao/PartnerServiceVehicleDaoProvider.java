/*
 * Creates a PartnerServiceVehicleDao on each request, combining a Logger from databaseProvider,
 * PartnerServiceVehicleOrmLite as the entity class, and a DatabaseMigration from dbHelperProvider.
 */
package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerServiceVehicleOrmLite;

public final class PartnerServiceVehicleDaoProvider implements Factory {
    public final Provider<Logger> databaseProvider;
    public final Provider<DatabaseMigration> dbHelperProvider;

    public PartnerServiceVehicleDaoProvider(Provider<Logger> databaseProvider, Provider<DatabaseMigration> dbHelperProvider) {
        this.databaseProvider = databaseProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so the Logger is resolved before the migration,
        // and every call yields a fresh DAO.
        return new PartnerServiceVehicleDao(this.databaseProvider.get(), PartnerServiceVehicleOrmLite.class, this.dbHelperProvider.get());
    }
}
