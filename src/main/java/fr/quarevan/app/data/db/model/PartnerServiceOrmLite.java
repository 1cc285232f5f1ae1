package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Service of a partner operator (ORMLite row).
 */
@DatabaseTable(tableName = PartnerServiceOrmLite.TABLE)
public class PartnerServiceOrmLite extends EntityOrmLite {

    public static final String TABLE = "PARTNER_SERVICE";

    @DatabaseField(columnName = "code")
    private String code;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "available_immediate_order")
    private Boolean availableImmediateOrder;

    @DatabaseField(columnName = "available_in_advance_order")
    private Boolean availableInAdvanceOrder;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public PartnerServiceOrmLite() {
    }

    public PartnerServiceOrmLite(String id) {
        super(id);
    }

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final void setCode(final String code) {
        this.code = code;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final Boolean getAvailableImmediateOrder() {
        return availableImmediateOrder;
    }

    public final void setAvailableImmediateOrder(final Boolean availableImmediateOrder) {
        this.availableImmediateOrder = availableImmediateOrder;
    }

    public final Boolean getAvailableInAdvanceOrder() {
        return availableInAdvanceOrder;
    }

    public final void setAvailableInAdvanceOrder(final Boolean availableInAdvanceOrder) {
        this.availableInAdvanceOrder = availableInAdvanceOrder;
    }
}
