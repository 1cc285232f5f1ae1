/*
 * Maps a row of the availability table that holds booking type and booking time strings.
 */
package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Availability ORMLite class.
 */
@DatabaseTable(tableName = "availability")
public class AvailabilityOrmLite extends EntityOrmLite {

    /**
     * The table annotation repeats this literal instead of using the constant, so any rename must
     * change both places together.
     */
    protected static final String TABLE = "availability";
    public static final String COLUMN_BOOKING_TYPE = "booking_type";
    public static final String COLUMN_BOOKING_TIME = "booking_time";

    @DatabaseField(columnName = COLUMN_BOOKING_TYPE)
    private String bookingType;

    @DatabaseField(columnName = COLUMN_BOOKING_TIME)
    private String bookingTime;

    public AvailabilityOrmLite() {
    }

    public AvailabilityOrmLite(String id) {
        super(id);
    }

    public final String getBookingType() {
        return bookingType;
    }

    public final void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

}
