package data.db.dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.WarningDisplayRuleOrmLite;

/**
 * The legacy DAO of the WARNING_DISPLAY_RULE rows (how often each warning was shown), keyed by the
 * warning id.
 */
public final class WarningDisplayRuleDao extends AssociationDaoBase<WarningDisplayRuleOrmLite, String> {
    public WarningDisplayRuleDao(Logger logger, DatabaseMigration databaseMigration) {
        super(logger, WarningDisplayRuleOrmLite.class, databaseMigration);
    }
}
