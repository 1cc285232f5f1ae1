package dao;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.CreditCardOrmLite;

public final class CreditCardDaoProvider implements Vb.e_2 {
    public final fk.a_2<DatabaseMigration> dbHelperProvider;
    public final fk.a_2<Logger> databaseProvider;

    public CreditCardDaoProvider(fk.a_2<DatabaseMigration> dbHelperProvider, fk.a_2<Logger> databaseProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        // The migration is fetched before the Logger. Inlining it into the call would change which
        // supplier runs first.
        DatabaseMigration databaseMigration = this.dbHelperProvider.get();
        return new CreditCardDao(this.databaseProvider.get(), CreditCardOrmLite.class, databaseMigration);
    }
}
