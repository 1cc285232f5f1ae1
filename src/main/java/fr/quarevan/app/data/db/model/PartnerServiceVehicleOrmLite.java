package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Association between a partner service and one of its vehicles.
 */
@DatabaseTable(tableName = PartnerServiceVehicleOrmLite.TABLE)
public class PartnerServiceVehicleOrmLite extends AssociationOrmLite<PartnerServiceOrmLite, VehicleOrmLite> {

    public static final String TABLE = "PARTNERSERVICE_VEHICLE";

    @DatabaseField(columnName = "first_id", foreign = true, foreignAutoRefresh = true)
    private PartnerServiceOrmLite service;

    @DatabaseField(columnName = "second_id", foreign = true, foreignAutoRefresh = true)
    private VehicleOrmLite vehicle;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public PartnerServiceVehicleOrmLite() {
    }

    /**
     * Links service (first_id) to vehicle (second_id); the id is built from both ids.
     */
    public PartnerServiceVehicleOrmLite(final PartnerServiceOrmLite service, final VehicleOrmLite vehicle) {
        super(service, vehicle);
        this.service = service;
        this.vehicle = vehicle;
    }

    public final PartnerServiceOrmLite getService() {
        return service;
    }

    public final VehicleOrmLite getVehicle() {
        return vehicle;
    }

    public final void setService(final PartnerServiceOrmLite service) {
        this.service = service;
    }

    public final void setVehicle(final VehicleOrmLite vehicle) {
        this.vehicle = vehicle;
    }
}
