package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Association between a user and a notification preference.
 */
@DatabaseTable(tableName = UserNotifyOptOrmLite.TABLE)
public class UserNotifyOptOrmLite extends AssociationOrmLite<UserOrmLite, NotifyOptOrmLite> {

    public static final String TABLE = "USER_NOTIFYOPT";

    @DatabaseField(columnName = "first_id", foreign = true, foreignAutoRefresh = true)
    private UserOrmLite user;

    @DatabaseField(columnName = "second_id", foreign = true, foreignAutoRefresh = true)
    private NotifyOptOrmLite opt;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public UserNotifyOptOrmLite() {
    }

    /**
     * Links user (first_id) to opt (second_id); the id is built from both ids.
     */
    public UserNotifyOptOrmLite(final UserOrmLite user, final NotifyOptOrmLite opt) {
        super(user, opt);
        this.user = user;
        this.opt = opt;
    }

    public final UserOrmLite getUser() {
        return user;
    }

    public final NotifyOptOrmLite getOpt() {
        return opt;
    }

    public final void setUser(final UserOrmLite user) {
        this.user = user;
    }

    public final void setOpt(final NotifyOptOrmLite opt) {
        this.opt = opt;
    }
}
