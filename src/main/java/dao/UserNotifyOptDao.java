/*
 * Declares a relation DAO for UserNotifyOptOrmLite link rows joining UserOrmLite with
 * NotifyOptOrmLite, forwarding the logger, entity class and DatabaseMigration to
 * AssociationRelationDao.
 */
package dao;

import app.db.AssociationRelationDao;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.NotifyOptOrmLite;
import fr.quarevan.app.data.db.model.UserNotifyOptOrmLite;
import fr.quarevan.app.data.db.model.UserOrmLite;

public final class UserNotifyOptDao extends AssociationRelationDao<UserNotifyOptOrmLite, UserOrmLite, NotifyOptOrmLite> {
    public UserNotifyOptDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
