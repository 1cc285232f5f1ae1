/*
 * Declares a relation DAO for UserPoiMeetingPointOrmLite link rows joining UserPoiOrmLite with
 * MeetingPointOrmLite, forwarding logger, entity class and DatabaseMigration to
 * AssociationRelationDao.
 */
package dao;

import app.db.AssociationRelationDao;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.MeetingPointOrmLite;
import fr.quarevan.app.data.db.model.UserPoiMeetingPointOrmLite;
import fr.quarevan.app.data.db.model.UserPoiOrmLite;

public final class UserPoiMeetingPointDao extends AssociationRelationDao<UserPoiMeetingPointOrmLite, UserPoiOrmLite, MeetingPointOrmLite> {
    public UserPoiMeetingPointDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
