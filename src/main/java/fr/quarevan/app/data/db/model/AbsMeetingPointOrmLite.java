package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Columns shared by the meeting-point tables: where and how the driver picks the passenger up.
 * No table of its own.
 */
public abstract class AbsMeetingPointOrmLite extends EntityOrmLite {

    public static final String COLUMN_LABEL = "label";
    public static final String COLUMN_DRIVER_COMMENT = "driver_comment";
    public static final String COLUMN_PICKUP_POINT = "pickup_point";
    public static final String COLUMN_IS_PERSON_WITH_REDUCED_MOBILITY_COMPLIANT =
            "is_person_with_reduced_mobility_compliant";

    @DatabaseField(columnName = COLUMN_LABEL)
    private String label;

    @DatabaseField(columnName = COLUMN_DRIVER_COMMENT)
    private String driverComment;

    @DatabaseField(columnName = COLUMN_PICKUP_POINT)
    private String pickupPoint;

    /**
     * Primitive, so rows written before the column existed read false.
     */
    @DatabaseField(columnName = COLUMN_IS_PERSON_WITH_REDUCED_MOBILITY_COMPLIANT)
    private boolean isPersonWithReducedMobilityCompliant;

    public AbsMeetingPointOrmLite() {
    }

    public AbsMeetingPointOrmLite(String id) {
        super(id);
    }

    public final String getLabel() {
        return label;
    }

    public final String getDriverComment() {
        return driverComment;
    }

    public final String getPickupPoint() {
        return pickupPoint;
    }

    public final boolean isPersonWithReducedMobilityCompliant() {
        return isPersonWithReducedMobilityCompliant;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setDriverComment(String driverComment) {
        this.driverComment = driverComment;
    }

    public final void setPickupPoint(String pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    public final void setIsPersonWithReducedMobilityCompliant(boolean isPersonWithReducedMobilityCompliant) {
        this.isPersonWithReducedMobilityCompliant = isPersonWithReducedMobilityCompliant;
    }
}
