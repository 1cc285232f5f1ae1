package dao;

import app.db.AssociationDaoBase;
import app.db.DatabaseMigration;
import app.log.Logger;
import fr.quarevan.app.data.db.model.CountryOrmLite;

/**
 * The countries of the partners (table COUNTRY); all behaviour comes from AssociationDaoBase.
 */
public final class CountryDao extends AssociationDaoBase<CountryOrmLite, String> {
    public CountryDao(Logger logger, Class cls, DatabaseMigration databaseMigration) {
        super(logger, cls, databaseMigration);
    }
}
