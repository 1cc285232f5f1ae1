/*
 * Declares the data-access type for PoiOrmLite with String as the second type argument, forwarding
 * the logger, entity class and DatabaseMigration to AssociationDaoBase.
 */
package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PoiOrmLite;

public final class PoiDao extends AssociationDaoBase<PoiOrmLite, String> {
    public PoiDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
