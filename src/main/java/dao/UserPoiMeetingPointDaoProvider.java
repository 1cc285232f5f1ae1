package dao;

import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.UserPoiMeetingPointOrmLite;

public final class UserPoiMeetingPointDaoProvider implements Vb.e_2 {
    public final fk.a_2<Logger> databaseProvider;
    public final Vb.i_2 dbHelperProvider;

    public UserPoiMeetingPointDaoProvider(fk.a_2 databaseProvider, Vb.i_2 dbHelperProvider) {
        this.databaseProvider = databaseProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException unless the supplier yields a DatabaseMigration. The
        // Logger is fetched first, and each call builds a new DAO.
        return new UserPoiMeetingPointDao(this.databaseProvider.get(), UserPoiMeetingPointOrmLite.class, (DatabaseMigration) this.dbHelperProvider.get());
    }
}
