package app.db;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.log.Logger;

/**
 * Base of the legacy ORMLite DAOs: holds the ORMLite {@link Dao} of one entity class, built from
 * the database helper, and reads and writes single rows. Storage errors are logged and reported
 * as a null row or a false result, never thrown.
 *
 * @param <T>  The entity class.
 * @param <ID> The type of its id.
 */
public abstract class AssociationDaoBase<T, ID> {

    protected Logger logger;

    /** The helper of the legacy database; its writable database runs the transactions. */
    public final DatabaseMigration helper;

    /** The ORMLite DAO of the entity class, cached by ORMLite per connection source. */
    public final Dao<T, ID> dao;

    @SuppressWarnings("unchecked")
    public AssociationDaoBase(Logger logger, Class entityClass, DatabaseMigration databaseMigration) {
        this.logger = logger;
        this.helper = databaseMigration;
        try {
            this.dao = (Dao<T, ID>) databaseMigration.getDao(entityClass);
        } catch (SQLException e) {
            // Without its DAO the class cannot work at all: a table class ORMLite cannot map.
            throw new IllegalStateException("No ORMLite DAO for " + entityClass, e);
        }
    }

    /**
     * The row with this id, or null when there is none or it cannot be read.
     */
    public final T findById(ID id) {
        try {
            return dao.queryForId(id);
        } catch (SQLException e) {
            logger.errorWithArgs(e, "Unable to read %s %s", dao.getDataClass().getSimpleName(), id);
            return null;
        }
    }

    /**
     * Inserts the row, or updates the stored row with the same id. True when a row was written.
     */
    public final boolean save(T entity) {
        try {
            Dao.CreateOrUpdateStatus status = dao.createOrUpdate(entity);
            return status.isCreated() || status.isUpdated();
        } catch (SQLException e) {
            logger.errorWithArgs(e, "Unable to save %s", dao.getDataClass().getSimpleName());
            return false;
        }
    }
}
