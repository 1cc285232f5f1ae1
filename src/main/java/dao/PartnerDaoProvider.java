/*
 * Creates a new PartnerDao on every get, using a DatabaseMigration provider, a Logger provider and
 * PartnerOrmLite.class as the data class.
 */
package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerOrmLite;

public final class PartnerDaoProvider implements Factory {
    public final Provider<DatabaseMigration> daoConfigProvider;
    public final Provider<Logger> connectionSourceProvider;


    /**
     * The migration provider comes first and the logger provider second, the reverse of
     * PartnerCityDaoProvider's constructor.
     */
    public PartnerDaoProvider(Provider<DatabaseMigration> daoConfigProvider, Provider<Logger> connectionSourceProvider) {
        this.daoConfigProvider = daoConfigProvider;
        this.connectionSourceProvider = connectionSourceProvider;
    }

    @Override
    public final Object get() {
        // The migration is fetched before the logger, but the PartnerDao constructor still
        // receives the logger first and the migration last.
        DatabaseMigration daoConfig = this.daoConfigProvider.get();
        Logger connectionSource = this.connectionSourceProvider.get();
        return new PartnerDao(
                connectionSource,
                PartnerOrmLite.class,
                daoConfig
        );
    }
}
