/*
 * Declares the data-access type for VehicleOrmLite with String as the second type argument,
 * forwarding logger, entity class and DatabaseMigration to AssociationDaoBase.
 */
package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.VehicleOrmLite;

public final class VehicleDao extends AssociationDaoBase<VehicleOrmLite, String> {
    public VehicleDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
