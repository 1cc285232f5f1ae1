package dao;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerCityOrmLite;

/**
 * Builds a new PartnerCityDao on every get() call; no instance is kept here.
 */
public final class PartnerCityDaoProvider implements Vb.e_2 {

    /**
     * Supplies the Logger; the other field supplies the DatabaseMigration.
     */
    public final fk.a_2<Logger> connectionSourceProvider;
    public final fk.a_2<DatabaseMigration> daoConfigProvider;

    public PartnerCityDaoProvider(fk.a_2<Logger> connectionSourceProvider, fk.a_2<DatabaseMigration> daoConfigProvider) {
        this.connectionSourceProvider = connectionSourceProvider;
        this.daoConfigProvider = daoConfigProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so the logger is fetched first.
        return new PartnerCityDao(
                this.connectionSourceProvider.get(),
                PartnerCityOrmLite.class,
                this.daoConfigProvider.get()
        );
    }
}
