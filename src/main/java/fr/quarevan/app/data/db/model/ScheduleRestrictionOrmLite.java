package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Time window in which a partner service is restricted, from a start day and time to an end day and time.
 */
@DatabaseTable(tableName = ScheduleRestrictionOrmLite.TABLE)
public class ScheduleRestrictionOrmLite extends EntityOrmLite {

    public static final String TABLE = "SCHEDULE_RESTRICTION";

    @DatabaseField(columnName = "start_time")
    private String startTime;

    @DatabaseField(columnName = "start_day")
    private String startDay;

    @DatabaseField(columnName = "end_time")
    private String endTime;

    @DatabaseField(columnName = "end_day")
    private String endDay;

    /** The ordinal of the restriction type. */
    @DatabaseField(columnName = "type")
    private int type;

    @DatabaseField(columnName = "service", foreign = true, foreignAutoRefresh = true)
    private PartnerServiceOrmLite service;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public ScheduleRestrictionOrmLite() {
    }

    public ScheduleRestrictionOrmLite(String id) {
        super(id);
    }

    public final String getStartTime() {
        return startTime;
    }

    public final String getStartDay() {
        return startDay;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final String getEndDay() {
        return endDay;
    }

    public final int getType() {
        return type;
    }

    public final PartnerServiceOrmLite getService() {
        return service;
    }

    public final void setStartTime(final String startTime) {
        this.startTime = startTime;
    }

    public final void setStartDay(final String startDay) {
        this.startDay = startDay;
    }

    public final void setEndTime(final String endTime) {
        this.endTime = endTime;
    }

    public final void setEndDay(final String endDay) {
        this.endDay = endDay;
    }

    public final void setType(final int type) {
        this.type = type;
    }

    public final void setService(final PartnerServiceOrmLite service) {
        this.service = service;
    }
}
