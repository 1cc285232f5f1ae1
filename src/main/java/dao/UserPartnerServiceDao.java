/*
 * Declares a relation DAO for UserPartnerServiceOrmLite link rows joining UserOrmLite with
 * PartnerServiceOrmLite, forwarding the logger, entity class and DatabaseMigration to
 * AssociationRelationDao.
 */
package dao;

import app.db.AssociationRelationDao;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerServiceOrmLite;
import fr.quarevan.app.data.db.model.UserOrmLite;
import fr.quarevan.app.data.db.model.UserPartnerServiceOrmLite;

public final class UserPartnerServiceDao extends AssociationRelationDao<UserPartnerServiceOrmLite, UserOrmLite, PartnerServiceOrmLite> {
    public UserPartnerServiceDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
