package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Payment type offered to a user (ORMLite row).
 */
@DatabaseTable(tableName = PaymentTypeOrmLite.TABLE)
public class PaymentTypeOrmLite extends EntityOrmLite {

    public static final String TABLE = "PAYMENT_TYPE";

    @DatabaseField(columnName = "label")
    private String label;

    @DatabaseField(columnName = "code")
    private String code;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public PaymentTypeOrmLite() {
    }

    public PaymentTypeOrmLite(String id) {
        super(id);
    }

    public final String getLabel() {
        return label;
    }

    public final String getCode() {
        return code;
    }

    public final void setLabel(final String label) {
        this.label = label;
    }

    public final void setCode(final String code) {
        this.code = code;
    }
}
