/*
 * Maps a CREDIT_CARD row: the card number string, the card type, a validity date and the owning
 * user. The user column is the link that AbsUserOrmLite's wallet collection follows, so a card
 * saved with setUser pointing at a user shows up in that user's wallet.
 */
package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

import app.model.PaymentSelection;

/**
 * CreditCard ORMLite class.
 */
@DatabaseTable(tableName = CreditCardOrmLite.TABLE)
public class CreditCardOrmLite extends EntityOrmLite {

    public static final String TABLE = "CREDIT_CARD";
    public static final String COLUMN_NUM = "num";
    public static final String COLUMN_CARD_TYPE = "card_type";
    public static final String COLUMN_VALID_DATE = "valid_date";
    public static final String COLUMN_USER_ID = "user_id";

    @DatabaseField(columnName = COLUMN_NUM)
    private String num;
    /**
     * Enum column; ORMLite stores enums by name by default, so renaming a CardType constant makes
     * rows saved earlier unreadable.
     */
    @DatabaseField(columnName = COLUMN_CARD_TYPE)
    private PaymentSelection.CardType type;
    @DatabaseField(columnName = COLUMN_VALID_DATE)
    private Date validDate;
    /**
     * Holds only the user's id after a read, because auto refresh is off; other user fields stay
     * empty until the user is refreshed.
     */
    @DatabaseField(columnName = COLUMN_USER_ID, foreign = true)
    private UserOrmLite user;

    public CreditCardOrmLite() {
    }

    /**
     * Sets only the id; the number, type, date and user stay null until they are set.
     */
    public CreditCardOrmLite(String id) {
        super(id);
    }

    /*
     * GETTERS - SETTERS
     */

    public final String getNum() {
        return num;
    }

    public final PaymentSelection.CardType getType() {
        return type;
    }

    public final Date getValidDate() {
        return validDate;
    }

    public final void setNum(String num) {
        this.num = num;
    }

    public final void setType(PaymentSelection.CardType type) {
        this.type = type;
    }

    public final UserOrmLite getUser() {
        return user;
    }

    public final void setUser(UserOrmLite user) {
        this.user = user;
    }

    public final void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

}
