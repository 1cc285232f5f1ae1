/*
 * Maps a LOYALTY_VOUCHER row that holds a creation date, an int validation period and the owning
 * user.
 */
package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * No constructor is declared, so only the implicit no-argument one exists; the string id has no
 * generated value and must be set with setId before the row is created.
 */
@DatabaseTable(tableName = LoyaltyVoucherOrmLite.TABLE)
public class LoyaltyVoucherOrmLite extends EntityOrmLite {

    public static final String TABLE = "LOYALTY_VOUCHER";

    public static final String COLUMN_CREATION_DATE = "creation_date";
    public static final String COLUMN_VALIDATION_PERIOD = "validation_period";
    public static final String COLUMN_USER_ID = "user_id";

    @DatabaseField(columnName = COLUMN_CREATION_DATE)
    private Date creationDate;

    /**
     * The field and column names differ, so queries must use validation_period.
     */
    @DatabaseField(columnName = COLUMN_VALIDATION_PERIOD)
    private int validationDays;

    /**
     * Foreign key stored as the user's id only; the user is not refreshed automatically on read.
     */
    @DatabaseField(columnName = COLUMN_USER_ID, foreign = true)
    private UserOrmLite user;

    public final Date getCreationDate() {
        return creationDate;
    }

    public final void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public final int getValidationDays() {
        return validationDays;
    }

    public final void setValidationDays(int validationDays) {
        this.validationDays = validationDays;
    }

    public final UserOrmLite getUser() {
        return user;
    }

    public final void setUser(UserOrmLite user) {
        this.user = user;
    }
}
