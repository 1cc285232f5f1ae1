/*
 * Binds AssociationRelationDao to PartnerCityOrmLite rows, with PartnerOrmLite and CityOrmLite as
 * the other two type arguments. The constructor passes the logger, the data class and the
 * migration to the superclass and adds no behaviour.
 */
package dao;

import app.db.AssociationRelationDao;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.CityOrmLite;
import fr.quarevan.app.data.db.model.PartnerCityOrmLite;
import fr.quarevan.app.data.db.model.PartnerOrmLite;

public final class PartnerCityDao extends AssociationRelationDao<PartnerCityOrmLite, PartnerOrmLite, CityOrmLite> {
    public PartnerCityDao(Logger logger, Class dataClass, DatabaseMigration migration) {
        super(logger, dataClass, migration);
    }
}
