package dao;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.UserNotifyOptOrmLite;

public final class UserNotifyOptDaoProvider implements Vb.e_2 {
    public final fk.a_2<Logger> databaseProvider;
    public final Vb.i_2 dbHelperProvider;

    public UserNotifyOptDaoProvider(fk.a_2 databaseProvider, Vb.i_2 dbHelperProvider) {
        this.databaseProvider = databaseProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException unless the supplier yields a DatabaseMigration. The
        // Logger is fetched first, and a new DAO is built each call.
        return new UserNotifyOptDao(this.databaseProvider.get(), UserNotifyOptOrmLite.class, (DatabaseMigration) this.dbHelperProvider.get());
    }
}
