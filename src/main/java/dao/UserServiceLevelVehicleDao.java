/*
 * Declares a three-way relation DAO for UserServiceLevelVehicleOrmLite rows linking UserOrmLite,
 * ServiceLevelOrmLite and VehicleOrmLite, forwarding the logger, entity class and
 * DatabaseMigration unchanged to TernaryAssociationRelationDao.
 */
package dao;

import app.db.DatabaseMigration;
import app.db.TernaryAssociationRelationDao;
import app.log.Logger;
import fr.quarevan.app.data.db.model.ServiceLevelOrmLite;
import fr.quarevan.app.data.db.model.UserOrmLite;
import fr.quarevan.app.data.db.model.UserServiceLevelVehicleOrmLite;
import fr.quarevan.app.data.db.model.VehicleOrmLite;

public final class UserServiceLevelVehicleDao extends TernaryAssociationRelationDao<UserServiceLevelVehicleOrmLite, UserOrmLite, ServiceLevelOrmLite, VehicleOrmLite> {
    public UserServiceLevelVehicleDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
