/*
 * Represents the association between one user POI and one meeting point as an OrmLite row of
 * USERPOI_MEETINGPOINT. The row carries four booking and transport-info flags, each in an Adv and
 * an Imm variant. UserPoiOrmLite reaches these rows through its foreign collection.
 */
package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = UserPoiMeetingPointOrmLite.TABLE)
public class UserPoiMeetingPointOrmLite
        extends AssociationOrmLite<UserPoiOrmLite, MeetingPointOrmLite> {
    public static final String TABLE = "USERPOI_MEETINGPOINT";

    /**
     * Column names stay private, so outside query code cannot refer to these flag columns through
     * constants.
     */
    private static final String COLUMN_BOOKING_ALLOWED_ADV = "booking_allowed_adv";
    private static final String COLUMN_BOOKING_ALLOWED_IMM = "booking_allowed_imm";
    private static final String COLUMN_TRANSPORT_INFO_NEEDED_ADV =
            "transport_info_needed_adv";
    private static final String COLUMN_TRANSPORT_INFO_NEEDED_IMM =
            "transport_info_needed_imm";

    /**
     * Holds the user POI's id in first_id. This is the field UserPoiOrmLite's foreign collection
     * matches on to find its meeting points.
     */
    @DatabaseField(
            columnName = "first_id",
            foreign = true,
            foreignAutoRefresh = true
    )
    private UserPoiOrmLite userPoi;

    /**
     * Auto-refreshed, so loading a row also loads the full meeting point with one more query.
     */
    @DatabaseField(
            columnName = "second_id",
            foreign = true,
            foreignAutoRefresh = true
    )
    private MeetingPointOrmLite meetingPoint;

    /**
     * Each of the four flags defaults to false for a new association until its setter is called.
     */
    @DatabaseField(columnName = COLUMN_BOOKING_ALLOWED_ADV)
    private boolean bookingAllowedAdv;

    @DatabaseField(columnName = COLUMN_BOOKING_ALLOWED_IMM)
    private boolean bookingAllowedImm;

    @DatabaseField(columnName = COLUMN_TRANSPORT_INFO_NEEDED_ADV)
    private boolean transportInfoNeededAdv;

    @DatabaseField(columnName = COLUMN_TRANSPORT_INFO_NEEDED_IMM)
    private boolean transportInfoNeededImm;

    /**
     * Default constructor for ormlite purpose.
     */
    public UserPoiMeetingPointOrmLite() {
        // Required by OrmLite, which then fills every field from the row.
        super();
    }

    public UserPoiMeetingPointOrmLite(final UserPoiOrmLite userPoi,
                                      final MeetingPointOrmLite meetingPoint) {
        // The same two objects go to the parent and to the foreign fields below, so first_id and
        // second_id are written on insert.
        super(userPoi, meetingPoint);
        this.userPoi = userPoi;
        this.meetingPoint = meetingPoint;
    }

    public final boolean getBookingAllowedAdv() {
        return bookingAllowedAdv;
    }

    public final boolean getBookingAllowedImm() {
        return bookingAllowedImm;
    }

    /**
     * Getter for the meeting point linked to the user's poi.
     *
     * @return A meeting point
     */
    public final MeetingPointOrmLite getMeetingPoint() {
        return meetingPoint;
    }

    public final boolean getTransportInfoNeededAdv() {
        return transportInfoNeededAdv;
    }

    public final boolean getTransportInfoNeededImm() {
        return transportInfoNeededImm;
    }

    /**
     * Getter for the user's poi.
     *
     * @return A user poi
     */
    public final UserPoiOrmLite getUserPoi() {
        return userPoi;
    }

    public final void setBookingAllowedAdv(final boolean bookingAllowedAdv) {
        this.bookingAllowedAdv = bookingAllowedAdv;
    }

    public final void setBookingAllowedImm(final boolean bookingAllowedImm) {
        this.bookingAllowedImm = bookingAllowedImm;
    }

    /**
     * The parameter name aside, this only stores the Adv transport-info flag.
     */
    public final void setTransportInfoNeededAdv(final boolean mandatory) {
        this.transportInfoNeededAdv = mandatory;
    }

    public final void setTransportInfoNeededImm(final boolean mandatory) {
        this.transportInfoNeededImm = mandatory;
    }
}
