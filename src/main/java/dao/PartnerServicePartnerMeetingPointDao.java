/*
 * Binds AssociationRelationDao to PartnerServicePartnerMeetingPointOrmLite rows, with
 * PartnerServiceOrmLite and PartnerMeetingPointOrmLite as the other two type arguments. The
 * constructor forwards the logger, the data class and the migration to the superclass without
 * further work.
 */
package dao;

import app.db.AssociationRelationDao;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.PartnerMeetingPointOrmLite;
import fr.quarevan.app.data.db.model.PartnerServiceOrmLite;
import fr.quarevan.app.data.db.model.PartnerServicePartnerMeetingPointOrmLite;

public final class PartnerServicePartnerMeetingPointDao extends AssociationRelationDao<PartnerServicePartnerMeetingPointOrmLite, PartnerServiceOrmLite, PartnerMeetingPointOrmLite> {
    public PartnerServicePartnerMeetingPointDao(Logger logger, Class dataClass, DatabaseMigration migration) {
        super(logger, dataClass, migration);
    }
}
