/*
 * Declares the data-access type for MeetingPointOrmLite with String as the second type argument,
 * forwarding the logger, entity class and DatabaseMigration to AssociationDaoBase.
 */
package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.MeetingPointOrmLite;

public final class MeetingPointDao extends AssociationDaoBase<MeetingPointOrmLite, String> {
    public MeetingPointDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
