package dao;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.UserPaymentTypeOrmLite;

public final class UserPaymentTypeDaoProvider implements Vb.e_2 {
    public final Vb.i_2 dbHelperProvider;
    public final fk.a_2<Logger> databaseProvider;

    public UserPaymentTypeDaoProvider(Vb.i_2 dbHelperProvider, fk.a_2 databaseProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        // The migration is fetched and cast before the Logger. A wrong supplied type throws
        // ClassCastException here, before the Logger is requested.
        DatabaseMigration databaseMigration = (DatabaseMigration) this.dbHelperProvider.get();
        return new UserPaymentTypeDao(this.databaseProvider.get(), UserPaymentTypeOrmLite.class, databaseMigration);
    }
}
