/*
 * Declares a relation DAO for OptionAvailabilityOrmLite link rows that joins OptionOrmLite with
 * AvailabilityOrmLite, passing the logger, entity class and DatabaseMigration straight to
 * AssociationRelationDao.
 */
package dao;

import app.db.AssociationRelationDao;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.AvailabilityOrmLite;
import fr.quarevan.app.data.db.model.OptionAvailabilityOrmLite;
import fr.quarevan.app.data.db.model.OptionOrmLite;

public final class OptionAvailabilityDao extends AssociationRelationDao<OptionAvailabilityOrmLite, OptionOrmLite, AvailabilityOrmLite> {
    public OptionAvailabilityDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
