/*
 * Maps an ACCOUNT_LABEL row: the text is stored in the label column, together with an int type
 * code and a link to the owning user.
 */
package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * AccountLabel ORMLite class.
 */
@DatabaseTable(tableName = AccountLabelOrmLite.TABLE)
public class AccountLabelOrmLite extends EntityOrmLite {

    public static final String TABLE = "ACCOUNT_LABEL";
    public static final String COLUMN_LABEL = "label";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_USER_ID = "user_id";

    @DatabaseField(columnName = COLUMN_LABEL)
    private String text;
    @DatabaseField(columnName = COLUMN_TYPE)
    private int type;
    /**
     * Stores only the user's id in user_id; foreignAutoRefresh is off, so after a read the user
     * object has only its id set until it is refreshed.
     */
    @DatabaseField(columnName = COLUMN_USER_ID, foreign = true)
    private UserOrmLite user;

    public AccountLabelOrmLite() {
    }

    public AccountLabelOrmLite(String id) {
        super(id);
    }

    public final String getText() {
        return text;
    }

    public final int getType() {
        return type;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final UserOrmLite getUser() {
        return user;
    }

    public final void setUser(UserOrmLite user) {
        this.user = user;
    }

}
