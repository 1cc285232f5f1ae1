package fr.quarevan.app.data.db.model;

import com.j256.ormlite.dao.ForeignCollection;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import com.j256.ormlite.table.DatabaseTable;

/**
 * Association between a user and a poi.
 */
@DatabaseTable(tableName = UserPoiOrmLite.TABLE)
public class UserPoiOrmLite extends AssociationOrmLite<UserOrmLite, PoiOrmLite> {

    public static final String TABLE = "USER_POI";

    /**
     * 1st part of the calculated id. Will be the first id of father class.
     */
    @DatabaseField(
            columnName = "first_id",
            foreign = true,
            foreignAutoRefresh = true
    )
    UserOrmLite user;

    /**
     * 2nd part of the calculated id. Will be the second id of father class.
     */
    @DatabaseField(
            columnName = "second_id",
            foreign = true,
            foreignAutoRefresh = true
    )
    PoiOrmLite poi;

    /**
     * Collection of meeting point for this user poi
     */
    @ForeignCollectionField
    ForeignCollection<UserPoiMeetingPointOrmLite> userPoiMeetingPoints;

    /**
     * Default constructor for ormlite purpose.
     */
    public UserPoiOrmLite() {
        super();
    }

    public UserPoiOrmLite(final UserOrmLite u, final PoiOrmLite p) {
        // The user goes first and the poi second, matching first_id and second_id of the
        // calculated id.
        super(u, p);
        this.user = u;
        this.poi = p;
    }

    public final PoiOrmLite getPoi() {
        return poi;
    }

    public final UserOrmLite getUser() {
        return user;
    }

    /**
     * Getter for the full list of meeting point for this poi of this user.
     *
     * @return List of {@link UserPoiMeetingPointOrmLite} association object.
     */
    public final ForeignCollection<UserPoiMeetingPointOrmLite> getUserPoiMeetingPoints() {
        // Filled by the ORM with rows whose first_id points at this user-poi. It is null on an
        // instance made with the constructor until the row is loaded.
        return userPoiMeetingPoints;
    }

}
