/*
 * Gives the fields mapped by AbsMeetingPointOrmLite a concrete MEETING_POINT table and adds only
 * the two constructors.
 */
package fr.quarevan.app.data.db.model;

import com.j256.ormlite.table.DatabaseTable;

/**
 * MeetingPoint ORMLite class.
 */
@DatabaseTable(tableName = MeetingPointOrmLite.TABLE)
public class MeetingPointOrmLite extends AbsMeetingPointOrmLite {

    public static final String TABLE = "MEETING_POINT";

    public MeetingPointOrmLite() {
    }

    public MeetingPointOrmLite(String id) {
        super(id);
    }

}
