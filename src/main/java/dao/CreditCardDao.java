/*
 * Declares the data-access type for CreditCardOrmLite with String as the second type argument,
 * forwarding the logger, entity class and DatabaseMigration to AssociationDaoBase.
 */
package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.CreditCardOrmLite;

public final class CreditCardDao extends AssociationDaoBase<CreditCardOrmLite, String> {
    public CreditCardDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
