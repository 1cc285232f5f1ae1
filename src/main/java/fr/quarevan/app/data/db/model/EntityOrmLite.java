package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * This class is the entity class used by ORMLite.
 */

public abstract class EntityOrmLite {

    public static final String COLUMN_ID = "id";

    /**
     * Primary key set by the caller, never generated. Saving with an id that already exists
     * targets that row.
     */
    @DatabaseField(columnName = COLUMN_ID, id = true)
    private String id;

    /**
     * Constructor.
     */
    public EntityOrmLite() {

    }

    /**
     * Constructor.
     * @param id The ID of the entity
     */
    public EntityOrmLite(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }
}
