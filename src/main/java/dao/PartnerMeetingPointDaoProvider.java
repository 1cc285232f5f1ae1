/*
 * Builds a new PartnerMeetingPointDao on each get. It draws a DatabaseMigration and a Logger from
 * the two stored providers and fixes the data class to PartnerMeetingPointOrmLite.
 */
package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerMeetingPointOrmLite;

public final class PartnerMeetingPointDaoProvider implements Factory {
    public final Provider<DatabaseMigration> daoConfigProvider;
    public final Provider<Logger> connectionSourceProvider;


    /**
     * The migration provider is first and the logger provider second. Callers must match this
     * order, because the two parameters have different types.
     */
    public PartnerMeetingPointDaoProvider(Provider<DatabaseMigration> daoConfigProvider, Provider<Logger> connectionSourceProvider) {
        this.daoConfigProvider = daoConfigProvider;
        this.connectionSourceProvider = connectionSourceProvider;
    }

    @Override
    public final Object get() {
        // The providers are read migration first and then logger. The constructor call reorders
        // them to logger, class, migration.
        DatabaseMigration daoConfig = this.daoConfigProvider.get();
        Logger connectionSource = this.connectionSourceProvider.get();
        return new PartnerMeetingPointDao(
                connectionSource,
                PartnerMeetingPointOrmLite.class,
                daoConfig
        );
    }
}
