package data.db.provider;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import data.db.dao.WarningDisplayRuleDao;

/** Builds the legacy DAO of the warning display rules on the database helper. */
public final class RouteProvider implements Factory {
    public final Provider<DatabaseMigration> dbHelperProvider;
    public final Provider<Logger> loggerProvider;

    public RouteProvider(Provider<DatabaseMigration> dbHelperProvider, Provider<Logger> loggerProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        return new WarningDisplayRuleDao(loggerProvider.get(), dbHelperProvider.get());
    }
}
