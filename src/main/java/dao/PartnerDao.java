/*
 * Specialises AssociationDaoBase for PartnerOrmLite, with String as the second type argument, and
 * forwards all constructor arguments to the superclass.
 */
package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerOrmLite;

public final class PartnerDao extends AssociationDaoBase<PartnerOrmLite, String> {
    public PartnerDao(Logger logger, Class dataClass, DatabaseMigration migration) {
        super(logger, dataClass, migration);
    }
}
