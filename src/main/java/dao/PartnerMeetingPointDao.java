/*
 * Specialises AssociationDaoBase for PartnerMeetingPointOrmLite, with String as the second type
 * argument, and only forwards its constructor arguments to the superclass.
 */
package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerMeetingPointOrmLite;

public final class PartnerMeetingPointDao extends AssociationDaoBase<PartnerMeetingPointOrmLite, String> {
    public PartnerMeetingPointDao(Logger logger, Class dataClass, DatabaseMigration migration) {
        super(logger, dataClass, migration);
    }
}
