/*
 * Declares the data-access type for WaitOptOrmLite with String as the second type argument,
 * forwarding logger, entity class and DatabaseMigration to AssociationDaoBase.
 */
package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.WaitOptOrmLite;

public final class WaitOptDao extends AssociationDaoBase<WaitOptOrmLite, String> {
    public WaitOptDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
