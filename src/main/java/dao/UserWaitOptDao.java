/*
 * Declares a relation DAO for UserWaitOptOrmLite link rows joining UserOrmLite with
 * WaitOptOrmLite, forwarding logger, entity class and DatabaseMigration to AssociationRelationDao.
 */
package dao;

import app.db.AssociationRelationDao;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.UserOrmLite;
import fr.quarevan.app.data.db.model.UserWaitOptOrmLite;
import fr.quarevan.app.data.db.model.WaitOptOrmLite;

public final class UserWaitOptDao extends AssociationRelationDao<UserWaitOptOrmLite, UserOrmLite, WaitOptOrmLite> {
    public UserWaitOptDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
