/*
 * Declares a relation DAO for UserPoiOrmLite link rows joining UserOrmLite with PoiOrmLite,
 * forwarding logger, entity class and DatabaseMigration to AssociationRelationDao.
 */
package dao;

import app.db.AssociationRelationDao;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PoiOrmLite;
import fr.quarevan.app.data.db.model.UserOrmLite;
import fr.quarevan.app.data.db.model.UserPoiOrmLite;

public final class UserPoiDao extends AssociationRelationDao<UserPoiOrmLite, UserOrmLite, PoiOrmLite> {
    public UserPoiDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
