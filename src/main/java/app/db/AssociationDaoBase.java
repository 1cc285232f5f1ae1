package app.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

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

    /**
     * Deletes this row. True when a row was deleted.
     */
    public final boolean delete(T entity) {
        try {
            return dao.delete(entity) > 0;
        } catch (SQLException e) {
            logger.errorWithArgs(e, "Unable to delete %s", dao.getDataClass().getSimpleName());
            return false;
        }
    }

    /**
     * Deletes the rows that point at every related entity of the spec, through the foreign column
     * of this table whose type is the entity's class (e.g. the cards of a user). True when the
     * delete ran; false when the spec names no entity, when this table has no column pointing at
     * one of them, or on a storage error (logged).
     */
    public final boolean deleteRelations(DeleteSpec spec) {
        if (spec.relatedEntities == null || spec.relatedEntities.isEmpty()) {
            return false;
        }
        try {
            DeleteBuilder<T, ID> deleteBuilder = dao.deleteBuilder();
            com.j256.ormlite.stmt.Where<T, ID> where = deleteBuilder.where();
            for (int i = 0; i < spec.relatedEntities.size(); i++) {
                Object entity = spec.relatedEntities.get(i).entity;
                String column = foreignColumnFor(entity.getClass());
                if (column == null) {
                    return false;
                }
                if (i > 0) {
                    where.and();
                }
                where.eq(column, entity);
            }
            deleteBuilder.delete();
            return true;
        } catch (SQLException e) {
            logger.errorWithArgs(e, "Unable to delete %s rows", dao.getDataClass().getSimpleName());
            return false;
        }
    }

    private String foreignColumnFor(Class<?> entityClass) {
        FieldType fieldType = dao.findForeignFieldType(entityClass);
        return fieldType == null ? null : fieldType.getColumnName();
    }

    /** What deleteRelations deletes: the rows related to each of these entities. */
    public static final class DeleteSpec {
        public List<RelatedEntity> relatedEntities;
    }

    /** One entity the deleted rows point at through a foreign column. */
    public static final class RelatedEntity {
        public final Object entity;

        public RelatedEntity(Object entity) {
            this.entity = entity;
        }
    }
}
