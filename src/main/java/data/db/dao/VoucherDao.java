package data.db.dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.LoyaltyVoucherOrmLite;

/**
 * The legacy DAO of the users' loyalty vouchers (table LOYALTY_VOUCHER).
 */
public final class VoucherDao extends AssociationDaoBase<LoyaltyVoucherOrmLite, String> {
    public VoucherDao(Logger logger, DatabaseMigration databaseMigration) {
        super(logger, LoyaltyVoucherOrmLite.class, databaseMigration);
    }
}
