/*
 * Abstract ORMLite DAO base for association rows keyed by String. It adds a query for associations
 * whose first_id column matches a given entity. The constructor forwards logger, entity class and
 * migration helper to AssociationDaoBase, then also stores the logger in the logger field.
 */
package app.db;

import com.j256.ormlite.stmt.QueryBuilder;

import fr.quarevan.app.data.db.model.AssociationOrmLite;
import fr.quarevan.app.data.db.model.EntityOrmLite;

import java.sql.SQLException;
import java.util.List;

import app.log.Logger;

abstract public class AssociationRelationDao<T extends AssociationOrmLite, A, B> extends AssociationDaoBase<T, String> {

    public AssociationRelationDao(
        Logger logger,
        Class entityClass,
        DatabaseMigration databaseMigration
    ) {
        super(logger, entityClass, databaseMigration);

        this.logger = logger;
    }

    // Associations whose first_id references the given entity
    public final List<T> findRelated(EntityOrmLite entity) throws SQLException
    {
        // A null entity is logged at verbose level and yields null rather than an empty list, so
        // callers must handle a null result.
        if(entity == null) {
            this.logger.verbose("we.e", "Can't find relation with null first parameter");
            return null;
        }

        QueryBuilder<T, String> queryBuilder = dao.queryBuilder();
        queryBuilder.where().eq("first_id", entity);

        // Runs the prepared query and returns every matching row, or an empty list when none
        // match; SQLException propagates to the caller.
        return dao.query(queryBuilder.prepare());
    }
}
