/*
 * Declares a relation DAO for UserPaymentTypeOrmLite link rows joining UserOrmLite with
 * PaymentTypeOrmLite, forwarding logger, entity class and DatabaseMigration to
 * AssociationRelationDao.
 */
package dao;

import app.db.AssociationRelationDao;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PaymentTypeOrmLite;
import fr.quarevan.app.data.db.model.UserOrmLite;
import fr.quarevan.app.data.db.model.UserPaymentTypeOrmLite;

public final class UserPaymentTypeDao extends AssociationRelationDao<UserPaymentTypeOrmLite, UserOrmLite, PaymentTypeOrmLite> {
    public UserPaymentTypeDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
