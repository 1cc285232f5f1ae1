package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Association between a service level and one of its availabilities.
 */
@DatabaseTable(tableName = ServiceLevelAvailabilityOrmLite.TABLE)
public class ServiceLevelAvailabilityOrmLite extends AssociationOrmLite<ServiceLevelOrmLite, AvailabilityOrmLite> {

    public static final String TABLE = "SERVICELEVEL_AVAILABILITY";

    @DatabaseField(columnName = "first_id", foreign = true, foreignAutoRefresh = true)
    private ServiceLevelOrmLite serviceLevel;

    @DatabaseField(columnName = "second_id", foreign = true, foreignAutoRefresh = true)
    private AvailabilityOrmLite availability;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public ServiceLevelAvailabilityOrmLite() {
    }

    /**
     * Links serviceLevel (first_id) to availability (second_id); the id is built from both ids.
     */
    public ServiceLevelAvailabilityOrmLite(final ServiceLevelOrmLite serviceLevel, final AvailabilityOrmLite availability) {
        super(serviceLevel, availability);
        this.serviceLevel = serviceLevel;
        this.availability = availability;
    }

    public final ServiceLevelOrmLite getServiceLevel() {
        return serviceLevel;
    }

    public final AvailabilityOrmLite getAvailability() {
        return availability;
    }

    public final void setServiceLevel(final ServiceLevelOrmLite serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public final void setAvailability(final AvailabilityOrmLite availability) {
        this.availability = availability;
    }
}
