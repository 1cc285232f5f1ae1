/*
 * Declares the data-access type for NotifyOptOrmLite with String as the second type argument,
 * forwarding the logger, entity class and DatabaseMigration to AssociationDaoBase.
 */
package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.NotifyOptOrmLite;

public final class NotifyOptDao extends AssociationDaoBase<NotifyOptOrmLite, String> {
    public NotifyOptDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
