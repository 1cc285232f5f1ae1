package fr.quarevan.app.data.db.model;

import com.j256.ormlite.table.DatabaseTable;

/**
 * Table REFERENCE of the first schema versions; DatabaseMigration drops it, and no code reads it any more.
 */
@DatabaseTable(tableName = ReferenceOrmLite.TABLE)
public class ReferenceOrmLite extends EntityOrmLite {

    public static final String TABLE = "REFERENCE";

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public ReferenceOrmLite() {
    }

    public ReferenceOrmLite(String id) {
        super(id);
    }
}
