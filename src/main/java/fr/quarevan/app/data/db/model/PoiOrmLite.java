package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Point of interest of the operator (airport, station, event); position from LocationEntityOrmLite.
 */
@DatabaseTable(tableName = PoiOrmLite.TABLE)
public class PoiOrmLite extends LocationEntityOrmLite {

    public static final String TABLE = "POI";

    @DatabaseField(columnName = "category_label")
    private String categoryLabel;

    /** The POI type code (PoiTypeDbMapper). */
    @DatabaseField(columnName = "type")
    private String type;

    @DatabaseField(columnName = "label")
    private String label;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public PoiOrmLite() {
    }

    public PoiOrmLite(String id) {
        super(id);
    }

    public final String getCategoryLabel() {
        return categoryLabel;
    }

    public final String getType() {
        return type;
    }

    public final String getLabel() {
        return label;
    }

    public final void setCategoryLabel(final String categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    public final void setType(final String type) {
        this.type = type;
    }

    public final void setLabel(final String label) {
        this.label = label;
    }
}
