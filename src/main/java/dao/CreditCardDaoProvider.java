/*
 * Creates a CreditCardDao on each request from a DatabaseMigration in dbHelperProvider, a Logger
 * in databaseProvider, and CreditCardOrmLite as the entity class.
 */
package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.CreditCardOrmLite;

public final class CreditCardDaoProvider implements Factory {
    public final Provider<DatabaseMigration> dbHelperProvider;
    public final Provider<Logger> databaseProvider;

    public CreditCardDaoProvider(Provider<DatabaseMigration> dbHelperProvider, Provider<Logger> databaseProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        // The migration is resolved first through the local variable, then the Logger; the class
        // literal ties the DAO to its entity type.
        DatabaseMigration databaseMigration = this.dbHelperProvider.get();
        return new CreditCardDao(this.databaseProvider.get(), CreditCardOrmLite.class, databaseMigration);
    }
}
