package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Ride option offered to a user (ORMLite row).
 */
@DatabaseTable(tableName = OptionOrmLite.TABLE)
public class OptionOrmLite extends EntityOrmLite {

    public static final String TABLE = "OPTION";

    @DatabaseField(columnName = "label")
    private String label;

    @DatabaseField(columnName = "description")
    private String description;

    @DatabaseField(columnName = "code")
    private String code;

    @DatabaseField(columnName = "value")
    private String value;

    /** The POI type codes the option applies to, joined with ";". */
    @DatabaseField(columnName = "poi_types")
    private String poiTypes;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public OptionOrmLite() {
    }

    public OptionOrmLite(String id) {
        super(id);
    }

    public final String getLabel() {
        return label;
    }

    public final String getDescription() {
        return description;
    }

    public final String getCode() {
        return code;
    }

    public final String getValue() {
        return value;
    }

    public final String getPoiTypes() {
        return poiTypes;
    }

    public final void setLabel(final String label) {
        this.label = label;
    }

    public final void setDescription(final String description) {
        this.description = description;
    }

    public final void setCode(final String code) {
        this.code = code;
    }

    public final void setValue(final String value) {
        this.value = value;
    }

    public final void setPoiTypes(final String poiTypes) {
        this.poiTypes = poiTypes;
    }
}
