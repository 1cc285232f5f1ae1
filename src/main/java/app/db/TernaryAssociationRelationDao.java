/*
 * Abstract DAO base for three-way association rows with String ids. Its constructor only forwards
 * the logger, entity class and migration helper to AssociationDaoBase.
 */
package app.db;

import fr.quarevan.app.data.db.model.TernaryAssociationOrmLite;

import app.log.Logger;

abstract public class TernaryAssociationRelationDao<T extends TernaryAssociationOrmLite, A, B, C> extends AssociationDaoBase<T, String> {
    
    public TernaryAssociationRelationDao(
        Logger logger,
        Class entityClass,
        DatabaseMigration databaseMigration
    ) {
        super(logger, entityClass, databaseMigration);

    }
}
