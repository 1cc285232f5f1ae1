/*
 * Declares the data-access type for PaymentTypeOrmLite with String as the second type argument,
 * forwarding the logger, entity class and DatabaseMigration to AssociationDaoBase.
 */
package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PaymentTypeOrmLite;

public final class PaymentTypeDao extends AssociationDaoBase<PaymentTypeOrmLite, String> {
    public PaymentTypeDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
