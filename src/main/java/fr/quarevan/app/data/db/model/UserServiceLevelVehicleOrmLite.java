package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

/**
 * An association class between a user, a service level and a vehicle.
 */
@DatabaseTable(tableName = UserServiceLevelVehicleOrmLite.TABLE)
public class UserServiceLevelVehicleOrmLite
        extends TernaryAssociationOrmLite<UserOrmLite, ServiceLevelOrmLite, VehicleOrmLite> {
    public static final String TABLE = "USER_SERVICELEVEL_VEHICLE";
    /**
     * 'order' is an SQL keyword, so hand-written queries on this column must quote it.
     */
    public static final String COLUMN_ORDER = "order";

    private static final String COLUMN_OPTIONS = "options";

    /**
     * 1st part of the calculated id. Will be the first id of father class.
     */
    @DatabaseField(
            columnName = "first_id",
            foreign = true,
            foreignAutoRefresh = true
    )
    private UserOrmLite user;

    /**
     * 2nd part of the calculated id. Will be the second id of father class.
     */
    @DatabaseField(
            columnName = "second_id",
            foreign = true,
            foreignAutoRefresh = true
    )
    private ServiceLevelOrmLite serviceLevel;

    /**
     * 3rd part of the calculated id. Will be the third id of father class.
     */
    @DatabaseField(
            columnName = "third_id",
            foreign = true,
            foreignAutoRefresh = true
    )
    private VehicleOrmLite vehicle;

    /**
     * The order of the service. Used for display order.
     */
    @DatabaseField(columnName = COLUMN_ORDER)
    private int order;

    /**
     * Canonical options string.
     */
    @DatabaseField(columnName = COLUMN_OPTIONS)
    private String optionsCanon;

    /**
     * Usualy only used by OrmLite.
     * Mandatory because OrmLite need it.
     */
    public UserServiceLevelVehicleOrmLite() {
        super();
    }

    /**
     * Create an association class between a user, a service level and a vehicle.
     *
     * @param u  The user.
     * @param sl The service level.
     * @param v  The vehicle.
     */
    public UserServiceLevelVehicleOrmLite(final UserOrmLite u, final ServiceLevelOrmLite sl,
                                             final VehicleOrmLite v) {
        // Unlike the two-part associations, the id is built here by joining the three ids in
        // order. For example, ids "u1", "sl2" and "v3" give "u1sl2v3". A null argument throws
        // NullPointerException before any field is set.
        super(u.getId() + sl.getId() + v.getId());
        this.user = u;
        this.serviceLevel = sl;
        this.vehicle = v;
    }

    public final String getOptionsCanon() {
        return optionsCanon;
    }

    /**
     * Order of this level of service for the current user.
     *
     * @return Order of this level of service for the current user.
     */
    public final int getOrder() {
        // Nothing in this class sets order. Its value comes from the column when the row is
        // loaded, and it is 0 on a newly constructed instance.
        return order;
    }

    /**
     * Getter for the vehicle associated.
     *
     * @return A {@link VehicleOrmLite}
     */
    public final VehicleOrmLite getVehicle() {
        return vehicle;
    }

    /**
     * The options column stays null unless this is called.
     */
    public final void setOptionsCanon(final String toCanonString) {
        this.optionsCanon = toCanonString;
    }
}
