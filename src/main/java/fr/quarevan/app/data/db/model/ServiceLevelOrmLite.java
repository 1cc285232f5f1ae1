package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Service level offered to a user (ORMLite row), in the user's display order.
 */
@DatabaseTable(tableName = ServiceLevelOrmLite.TABLE)
public class ServiceLevelOrmLite extends EntityOrmLite {

    public static final String TABLE = "SERVICELEVEL";

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "price")
    private String price;

    @DatabaseField(columnName = "label")
    private String label;

    @DatabaseField(columnName = "order")
    private int order;

    @DatabaseField(columnName = "enabled")
    private boolean enabled;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public ServiceLevelOrmLite() {
    }

    public ServiceLevelOrmLite(String id) {
        super(id);
    }

    public final String getName() {
        return name;
    }

    public final String getPrice() {
        return price;
    }

    public final String getLabel() {
        return label;
    }

    public final int getOrder() {
        return order;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final void setPrice(final String price) {
        this.price = price;
    }

    public final void setLabel(final String label) {
        this.label = label;
    }

    public final void setOrder(final int order) {
        this.order = order;
    }

    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
