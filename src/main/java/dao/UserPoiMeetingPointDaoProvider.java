/*
 * Creates a UserPoiMeetingPointDao on each request from a Logger provider and an untyped
 * dagger.internal.Provider whose result is cast to DatabaseMigration.
 */
package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.UserPoiMeetingPointOrmLite;

public final class UserPoiMeetingPointDaoProvider implements Factory {
    public final Provider<Logger> databaseProvider;
    public final dagger.internal.Provider dbHelperProvider;

    public UserPoiMeetingPointDaoProvider(Provider databaseProvider, dagger.internal.Provider dbHelperProvider) {
        this.databaseProvider = databaseProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public final Object get() {
        // The Logger is fetched before the migration, and the cast throws ClassCastException if
        // the second provider yields another type.
        return new UserPoiMeetingPointDao(this.databaseProvider.get(), UserPoiMeetingPointOrmLite.class, (DatabaseMigration) this.dbHelperProvider.get());
    }
}
