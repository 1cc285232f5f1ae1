/*
 * Binds OptOrmLite's label, tag and default flag to the NOTIFY_OPT table and adds no columns of
 * its own.
 */
package fr.quarevan.app.data.db.model;

import com.j256.ormlite.table.DatabaseTable;

/**
 * Notification preference ORMLite class.
 */

@DatabaseTable(tableName = NotifyOptOrmLite.TABLE)
public class NotifyOptOrmLite extends OptOrmLite {

    public static final String TABLE = "NOTIFY_OPT";

    public NotifyOptOrmLite() {
    }

    public NotifyOptOrmLite(String id) {
        super(id);
    }
}
