/*
 * Declares the data-access type for CityOrmLite with String as the second type argument,
 * forwarding logger, entity class and DatabaseMigration to AssociationDaoBase.
 */
package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.CityOrmLite;

public final class CityDao extends AssociationDaoBase<CityOrmLite, String> {
    public CityDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
