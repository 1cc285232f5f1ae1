package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Association between a partner service and a partner meeting point, with the partner POI the meeting point belongs to.
 */
@DatabaseTable(tableName = PartnerServicePartnerMeetingPointOrmLite.TABLE)
public class PartnerServicePartnerMeetingPointOrmLite extends AssociationOrmLite<PartnerServiceOrmLite, PartnerMeetingPointOrmLite> {

    public static final String TABLE = "PARTNERSERVICE_PARTNERMEETINGPOINT";

    @DatabaseField(columnName = "first_id", foreign = true, foreignAutoRefresh = true)
    private PartnerServiceOrmLite service;

    @DatabaseField(columnName = "second_id", foreign = true, foreignAutoRefresh = true)
    private PartnerMeetingPointOrmLite meetingPoint;

    @DatabaseField(columnName = "partner_poi", foreign = true, foreignAutoRefresh = true)
    private PartnerPoiOrmLite partnerPoi;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public PartnerServicePartnerMeetingPointOrmLite() {
    }

    /**
     * Links service (first_id) to meetingPoint (second_id); the id is built from both ids.
     */
    public PartnerServicePartnerMeetingPointOrmLite(final PartnerServiceOrmLite service, final PartnerMeetingPointOrmLite meetingPoint) {
        super(service, meetingPoint);
        this.service = service;
        this.meetingPoint = meetingPoint;
    }

    public final PartnerServiceOrmLite getService() {
        return service;
    }

    public final PartnerMeetingPointOrmLite getMeetingPoint() {
        return meetingPoint;
    }

    public final PartnerPoiOrmLite getPartnerPoi() {
        return partnerPoi;
    }

    public final void setService(final PartnerServiceOrmLite service) {
        this.service = service;
    }

    public final void setMeetingPoint(final PartnerMeetingPointOrmLite meetingPoint) {
        this.meetingPoint = meetingPoint;
    }

    public final void setPartnerPoi(final PartnerPoiOrmLite partnerPoi) {
        this.partnerPoi = partnerPoi;
    }
}
