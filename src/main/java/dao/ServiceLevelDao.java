/*
 * Declares the data-access type for ServiceLevelOrmLite with String as the second type argument,
 * forwarding the logger, entity class and DatabaseMigration to AssociationDaoBase.
 */
package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.ServiceLevelOrmLite;

public final class ServiceLevelDao extends AssociationDaoBase<ServiceLevelOrmLite, String> {
    public ServiceLevelDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
