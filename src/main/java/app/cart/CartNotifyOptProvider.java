package app.cart;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import dao.NotifyOptDao;
import fr.quarevan.app.data.db.model.NotifyOptOrmLite;

/** Builds a new NotifyOptDao over the legacy database on every get(): the notify options. */
public final class CartNotifyOptProvider implements Factory {
    public final Provider<DatabaseMigration> dbHelperProvider;
    public final Provider<Logger> loggerProvider;

    public CartNotifyOptProvider(Provider<DatabaseMigration> dbHelperProvider, Provider<Logger> loggerProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        DatabaseMigration databaseMigration = this.dbHelperProvider.get();
        return new NotifyOptDao(this.loggerProvider.get(), NotifyOptOrmLite.class, databaseMigration);
    }
}
