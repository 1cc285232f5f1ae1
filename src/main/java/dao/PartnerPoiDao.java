/*
 * Specialises AssociationDaoBase for PartnerPoiOrmLite, with String as the second type argument,
 * and passes each constructor argument unchanged to the superclass.
 */
package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerPoiOrmLite;

public final class PartnerPoiDao extends AssociationDaoBase<PartnerPoiOrmLite, String> {
    public PartnerPoiDao(Logger logger, Class dataClass, DatabaseMigration migration) {
        super(logger, dataClass, migration);
    }
}
