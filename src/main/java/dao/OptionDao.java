package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.OptionOrmLite;

/**
 * The OPTION table of the legacy database: the ride options of the service-level catalogue.
 */
public final class OptionDao extends AssociationDaoBase<OptionOrmLite, String> {
    public OptionDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
