/*
 * Declares a relation DAO for PartnerServiceVehicleOrmLite link rows that joins
 * PartnerServiceOrmLite with VehicleOrmLite, forwarding the logger, entity class and
 * DatabaseMigration to AssociationRelationDao.
 */
package dao;

import app.db.AssociationRelationDao;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerServiceOrmLite;
import fr.quarevan.app.data.db.model.PartnerServiceVehicleOrmLite;
import fr.quarevan.app.data.db.model.VehicleOrmLite;

public final class PartnerServiceVehicleDao extends AssociationRelationDao<PartnerServiceVehicleOrmLite, PartnerServiceOrmLite, VehicleOrmLite> {
    public PartnerServiceVehicleDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
