/*
 * A Dagger factory that builds a new PartnerCityDao on each get. It pulls a Logger and a
 * DatabaseMigration from its two providers and fixes the data class to PartnerCityOrmLite.
 */
package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerCityOrmLite;

public final class PartnerCityDaoProvider implements Factory {

    public final Provider<Logger> connectionSourceProvider;
    public final Provider<DatabaseMigration> daoConfigProvider;

    /**
     * The logger provider comes first here. Several other providers in this package take the
     * migration provider first.
     */
    public PartnerCityDaoProvider(Provider<Logger> connectionSourceProvider, Provider<DatabaseMigration> daoConfigProvider) {
        this.connectionSourceProvider = connectionSourceProvider;
        this.daoConfigProvider = daoConfigProvider;
    }

    @Override
    public final Object get() {
        // The logger is read first and passed first, then the class, then the migration, matching
        // the PartnerCityDao constructor.
        return new PartnerCityDao(
                this.connectionSourceProvider.get(),
                PartnerCityOrmLite.class,
                this.daoConfigProvider.get()
        );
    }
}
