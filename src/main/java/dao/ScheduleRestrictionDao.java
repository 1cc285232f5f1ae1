/*
 * Declares the data-access type for ScheduleRestrictionOrmLite with String as the second type
 * argument, forwarding the logger, entity class and DatabaseMigration to AssociationDaoBase.
 */
package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.ScheduleRestrictionOrmLite;

public final class ScheduleRestrictionDao extends AssociationDaoBase<ScheduleRestrictionOrmLite, String> {
    public ScheduleRestrictionDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
