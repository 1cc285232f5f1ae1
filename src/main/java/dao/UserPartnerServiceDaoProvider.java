package dao;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.UserPartnerServiceOrmLite;

public final class UserPartnerServiceDaoProvider implements Vb.e_2 {
    public final fk.a_2<Logger> databaseProvider;
    public final Vb.i_2 dbHelperProvider;

    public UserPartnerServiceDaoProvider(fk.a_2 databaseProvider, Vb.i_2 dbHelperProvider) {
        this.databaseProvider = databaseProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException unless the supplier yields a DatabaseMigration. The
        // Logger is fetched before it, and each call builds a new DAO.
        return new UserPartnerServiceDao(this.databaseProvider.get(), UserPartnerServiceOrmLite.class, (DatabaseMigration) this.dbHelperProvider.get());
    }
}
