/*
 * Specialises AssociationDaoBase for PartnerServiceOrmLite, with String as the second type
 * argument, and passes its constructor arguments straight to the superclass.
 */
package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerServiceOrmLite;

public final class PartnerServiceDao extends AssociationDaoBase<PartnerServiceOrmLite, String> {
    public PartnerServiceDao(Logger logger, Class dataClass, DatabaseMigration migration) {
        super(logger, dataClass, migration);
    }
}
