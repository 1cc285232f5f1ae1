package dao;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerServicePartnerMeetingPointOrmLite;

public final class PartnerServicePartnerMeetingPointDaoProvider implements Vb.e_2 {
    public final fk.a_2<Logger> databaseProvider;
    public final fk.a_2<DatabaseMigration> dbHelperProvider;

    public PartnerServicePartnerMeetingPointDaoProvider(fk.a_2<Logger> databaseProvider, fk.a_2<DatabaseMigration> dbHelperProvider) {
        this.databaseProvider = databaseProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public final Object get() {
        // Returns a new DAO on every call. It passes the Logger, the row class and the migration
        // in that order, and fetches the Logger first.
        return new PartnerServicePartnerMeetingPointDao(this.databaseProvider.get(), PartnerServicePartnerMeetingPointOrmLite.class, this.dbHelperProvider.get());
    }
}
