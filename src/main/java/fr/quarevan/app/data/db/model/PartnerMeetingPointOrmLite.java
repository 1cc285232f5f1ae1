package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Meeting point of a partner POI, handled by a partner service.
 */
@DatabaseTable(tableName = PartnerMeetingPointOrmLite.TABLE)
public class PartnerMeetingPointOrmLite extends AbsMeetingPointOrmLite {

    public static final String TABLE = "PARTNER_MEETINGPOINT";

    @DatabaseField(columnName = "transport_information_needed_to_order_later")
    private boolean transportInformationNeededToOrderLater;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public PartnerMeetingPointOrmLite() {
    }

    public PartnerMeetingPointOrmLite(String id) {
        super(id);
    }

    public final boolean getTransportInformationNeededToOrderLater() {
        return transportInformationNeededToOrderLater;
    }

    public final void setTransportInformationNeededToOrderLater(final boolean transportInformationNeededToOrderLater) {
        this.transportInformationNeededToOrderLater = transportInformationNeededToOrderLater;
    }
}
