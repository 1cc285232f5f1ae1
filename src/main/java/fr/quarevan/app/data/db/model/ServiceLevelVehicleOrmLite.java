package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Association between a service level and a vehicle, from the first schema versions; replaced by UserServiceLevelVehicleOrmLite, and dropped by DatabaseMigration.
 */
@DatabaseTable(tableName = ServiceLevelVehicleOrmLite.TABLE)
public class ServiceLevelVehicleOrmLite extends AssociationOrmLite<ServiceLevelOrmLite, VehicleOrmLite> {

    public static final String TABLE = "SERVICELEVEL_VEHICLE";

    @DatabaseField(columnName = "first_id", foreign = true, foreignAutoRefresh = true)
    private ServiceLevelOrmLite serviceLevel;

    @DatabaseField(columnName = "second_id", foreign = true, foreignAutoRefresh = true)
    private VehicleOrmLite vehicle;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public ServiceLevelVehicleOrmLite() {
    }

    /**
     * Links serviceLevel (first_id) to vehicle (second_id); the id is built from both ids.
     */
    public ServiceLevelVehicleOrmLite(final ServiceLevelOrmLite serviceLevel, final VehicleOrmLite vehicle) {
        super(serviceLevel, vehicle);
        this.serviceLevel = serviceLevel;
        this.vehicle = vehicle;
    }

    public final ServiceLevelOrmLite getServiceLevel() {
        return serviceLevel;
    }

    public final VehicleOrmLite getVehicle() {
        return vehicle;
    }

    public final void setServiceLevel(final ServiceLevelOrmLite serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public final void setVehicle(final VehicleOrmLite vehicle) {
        this.vehicle = vehicle;
    }
}
