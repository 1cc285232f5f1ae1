/*
 * Declares the data-access type for AccountLabelOrmLite with String as the second type argument,
 * forwarding the logger, entity class and DatabaseMigration to AssociationDaoBase.
 */
package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.AccountLabelOrmLite;

public final class AccountLabelDao extends AssociationDaoBase<AccountLabelOrmLite, String> {
    public AccountLabelDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
