package fr.quarevan.app.data.db.model;

import com.j256.ormlite.table.DatabaseTable;

/**
 * Columns come from OptOrmLite. This class only fixes the table name and the constructors.
 */
@DatabaseTable(tableName = WaitOptOrmLite.TABLE)
public class WaitOptOrmLite extends OptOrmLite {
    public static final String TABLE = "WAIT_OPT";

    /**
     * Creates a wait option with the given id.
     *
     * @param code The id of the option.
     */
    public WaitOptOrmLite(final String code) {
        super(code);
    }

    /**
     * Public constructor for ormLite purpose only.
     */
    public WaitOptOrmLite() {
    }
}
