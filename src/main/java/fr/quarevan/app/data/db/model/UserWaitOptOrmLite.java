package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

/**
 * Association class between a user and a {@link WaitOptOrmLite}.
 */
@DatabaseTable(tableName = UserWaitOptOrmLite.TABLE)
public class UserWaitOptOrmLite extends AssociationOrmLite<UserOrmLite, WaitOptOrmLite> {

    public static final String TABLE = "USER_WAITOPT";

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
    WaitOptOrmLite opt;

    /**
     * Default constructor for ormlite purpose.
     */
    public UserWaitOptOrmLite() {
        super();
    }

    /**
     * Create association between a user and a wait option.
     *
     * @param user   The user.
     * @param opt The wait option.
     */
    public UserWaitOptOrmLite(final UserOrmLite user, final WaitOptOrmLite opt) {
        // The user goes first and the wait option second, matching first_id and second_id. The
        // fields are assigned after the base constructor so the foreign columns are written too.
        super(user, opt);
        this.user = user;
        this.opt = opt;
    }

    /**
     * @return Corresponding wait option.
     */
    public final WaitOptOrmLite getOpt() {
        // Loaded together with this row because of foreignAutoRefresh.
        return opt;
    }

}
