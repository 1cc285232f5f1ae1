package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Association class between a {@link UserOrmLite} and a {@link PaymentTypeOrmLite}.
 */
@DatabaseTable(tableName = UserPaymentTypeOrmLite.TABLE)
public class UserPaymentTypeOrmLite
        extends AssociationOrmLite<UserOrmLite, PaymentTypeOrmLite> {

    public static final String TABLE = "USER_PAYMENTTYPE";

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
    PaymentTypeOrmLite paymentType;

    /**
     * @return The correspond paymentType
     */
    public final PaymentTypeOrmLite getPaymentType() {
        // Loaded together with this row because of foreignAutoRefresh.
        return paymentType;
    }

    /**
     * Default constructor for ormlite purpose.
     */
    public UserPaymentTypeOrmLite() {
        super();
    }

    /**
     * Create association between a user and a payment type.
     */
    public UserPaymentTypeOrmLite(final UserOrmLite u,
                                     final PaymentTypeOrmLite statusType) {
        // The user goes first and the payment type second, matching first_id and second_id. The
        // fields are assigned afterwards so the foreign columns are written too.
        super(u, statusType);
        this.user = u;
        this.paymentType = statusType;
    }
}
