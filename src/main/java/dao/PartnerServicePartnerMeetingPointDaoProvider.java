/*
 * Creates a PartnerServicePartnerMeetingPointDao on each request, with a Logger from
 * databaseProvider, PartnerServicePartnerMeetingPointOrmLite as the entity class, and a
 * DatabaseMigration from dbHelperProvider.
 */
package dao;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerServicePartnerMeetingPointOrmLite;

public final class PartnerServicePartnerMeetingPointDaoProvider implements Factory {
    public final Provider<Logger> databaseProvider;
    public final Provider<DatabaseMigration> dbHelperProvider;

    public PartnerServicePartnerMeetingPointDaoProvider(Provider<Logger> databaseProvider, Provider<DatabaseMigration> dbHelperProvider) {
        this.databaseProvider = databaseProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public final Object get() {
        // Unlike the providers that use a local variable, this one resolves the Logger before the
        // migration, because Java evaluates arguments left to right; each call creates a new DAO.
        return new PartnerServicePartnerMeetingPointDao(this.databaseProvider.get(), PartnerServicePartnerMeetingPointOrmLite.class, this.dbHelperProvider.get());
    }
}
