/*
 * Maps one row of the VEHICLE table through OrmLite, holding a passenger range, a type string and
 * a canonical options string. OrmLite reads and writes the annotated fields by column name, and
 * the accessors only assign or return them.
 */
package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = VehicleOrmLite.TABLE)
public class VehicleOrmLite extends EntityOrmLite {
    public static final String TABLE = "VEHICLE";

    /**
     * Public so query code can filter vehicles by passenger count. Unlike the snake_case columns
     * elsewhere, these names are camelCase.
     */
    public static final String COLUMN_MIN_PASSENGER_COUNT = "minPassengerCount";
    public static final String COLUMN_MAX_PASSENGER_COUNT = "maxPassengerCount";

    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_OPTIONS = "options";

    /**
     * Not checked against maxPassengerCount; setting min 5 and max 2 is stored as is.
     */
    @DatabaseField(columnName = COLUMN_MIN_PASSENGER_COUNT)
    private int minPassengerCount;

    @DatabaseField(columnName = COLUMN_MAX_PASSENGER_COUNT)
    private int maxPassengerCount;

    /**
     * Same column name as the options column of UserServiceLevelVehicleOrmLite, which also stores
     * a canonical options string.
     */
    @DatabaseField(columnName = COLUMN_OPTIONS)
    private String optionsCanon;

    @DatabaseField(columnName = COLUMN_TYPE)
    private String type;

    /**
     * Identity is handled by EntityOrmLite; the remaining fields start at 0 or null.
     */
    public VehicleOrmLite(String id) {
        super(id);
    }

    /**
     * Used by OrmLite reflection when reading rows.
     */
    public VehicleOrmLite() {
        // Needed by OrmLite
    }

    public final int getMaxPassengerCount() {
        return maxPassengerCount;
    }

    public final int getMinPassengerCount() {
        return minPassengerCount;
    }

    public final String getOptionsCanon() {
        return optionsCanon;
    }

    public final String getType() {
        return type;
    }

    public final void setMaxPassengerCount(int maxPassengerCount) {
        this.maxPassengerCount = maxPassengerCount;
    }

    public final void setMinPassengerCount(int minPassengerCount) {
        this.minPassengerCount = minPassengerCount;
    }

    public final void setOptionsCanon(String optionsCanon) {
        this.optionsCanon = optionsCanon;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
