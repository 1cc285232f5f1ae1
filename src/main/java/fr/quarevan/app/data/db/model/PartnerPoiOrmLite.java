package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Point of interest of a partner operator; position from LocationEntityOrmLite.
 */
@DatabaseTable(tableName = PartnerPoiOrmLite.TABLE)
public class PartnerPoiOrmLite extends LocationEntityOrmLite {

    public static final String TABLE = "PARTNER_POI";

    /** The POI type code (PoiTypeDbMapper). */
    @DatabaseField(columnName = "poi_type")
    private String poiType;

    @DatabaseField(columnName = "label")
    private String label;

    @DatabaseField(columnName = "driver_comment")
    private String driverComment;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public PartnerPoiOrmLite() {
    }

    public PartnerPoiOrmLite(String id) {
        super(id);
    }

    public final String getPoiType() {
        return poiType;
    }

    public final String getLabel() {
        return label;
    }

    public final String getDriverComment() {
        return driverComment;
    }

    public final void setPoiType(final String poiType) {
        this.poiType = poiType;
    }

    public final void setLabel(final String label) {
        this.label = label;
    }

    public final void setDriverComment(final String driverComment) {
        this.driverComment = driverComment;
    }
}
