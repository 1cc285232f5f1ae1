/*
 * Declares a relation DAO for ServiceLevelAvailabilityOrmLite link rows joining
 * ServiceLevelOrmLite with AvailabilityOrmLite, forwarding the logger, entity class and
 * DatabaseMigration to AssociationRelationDao.
 */
package dao;

import app.db.AssociationRelationDao;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.AvailabilityOrmLite;
import fr.quarevan.app.data.db.model.ServiceLevelAvailabilityOrmLite;
import fr.quarevan.app.data.db.model.ServiceLevelOrmLite;

public final class ServiceLevelAvailabilityDao extends AssociationRelationDao<ServiceLevelAvailabilityOrmLite, ServiceLevelOrmLite, AvailabilityOrmLite> {
    public ServiceLevelAvailabilityDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
