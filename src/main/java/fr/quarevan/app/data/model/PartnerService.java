package fr.quarevan.app.data.model;

import app.model.ScheduleRestriction;
import java.util.Collections;
import java.util.List;

/**
 * A service a partner runs: whether it takes immediate and in-advance orders, the vehicle types
 * it offers and the time windows in which it takes no orders.
 */
public class PartnerService extends AbsModelEntity {
    public String code;
    public String name;
    public Boolean availableImmediateOrder;
    public Boolean availableInAdvanceOrder;
    public List<Vehicle> vehicles = Collections.emptyList();
    public List<ScheduleRestriction> scheduleRestrictions = Collections.emptyList();

    /**
     * @param key the partner service id
     */
    public PartnerService(final String key) {
        super(key);
    }
}
