package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import dao.PaymentTypeDao;
import fr.quarevan.app.data.db.model.PaymentTypeOrmLite;

/** Builds a new PaymentTypeDao over the legacy database on every get(): the payment types. */
public final class PaymentTypeProvider implements Factory {
    public final Provider<DatabaseMigration> dbHelperProvider;
    public final Provider<Logger> loggerProvider;

    public PaymentTypeProvider(Provider<DatabaseMigration> dbHelperProvider, Provider<Logger> loggerProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        DatabaseMigration databaseMigration = this.dbHelperProvider.get();
        return new PaymentTypeDao(this.loggerProvider.get(), PaymentTypeOrmLite.class, databaseMigration);
    }
}
