package dao;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerOrmLite;

/**
 * Builds a new PartnerDao on every get() call; nothing is cached.
 */
public final class PartnerDaoProvider implements Vb.e_2 {
    public final fk.a_2<DatabaseMigration> daoConfigProvider;
    public final fk.a_2<Logger> connectionSourceProvider;


    public PartnerDaoProvider(fk.a_2<DatabaseMigration> daoConfigProvider, fk.a_2<Logger> connectionSourceProvider) {
        this.daoConfigProvider = daoConfigProvider;
        this.connectionSourceProvider = connectionSourceProvider;
    }

    @Override
    public final Object get() {
        // The migration is fetched before the logger, the reverse of the constructor's argument
        // order.
        DatabaseMigration daoConfig = this.daoConfigProvider.get();
        Logger connectionSource = this.connectionSourceProvider.get();
        return new PartnerDao(
                connectionSource,
                PartnerOrmLite.class,
                daoConfig
        );
    }
}
