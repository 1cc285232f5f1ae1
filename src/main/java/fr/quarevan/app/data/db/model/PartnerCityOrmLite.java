package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Association between a partner and a city it serves.
 */
@DatabaseTable(tableName = PartnerCityOrmLite.TABLE)
public class PartnerCityOrmLite extends AssociationOrmLite<PartnerOrmLite, CityOrmLite> {

    public static final String TABLE = "PARTNER_CITY";

    @DatabaseField(columnName = "first_id", foreign = true, foreignAutoRefresh = true)
    private PartnerOrmLite partner;

    @DatabaseField(columnName = "second_id", foreign = true, foreignAutoRefresh = true)
    private CityOrmLite city;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public PartnerCityOrmLite() {
    }

    /**
     * Links partner (first_id) to city (second_id); the id is built from both ids.
     */
    public PartnerCityOrmLite(final PartnerOrmLite partner, final CityOrmLite city) {
        super(partner, city);
        this.partner = partner;
        this.city = city;
    }

    public final PartnerOrmLite getPartner() {
        return partner;
    }

    public final CityOrmLite getCity() {
        return city;
    }

    public final void setPartner(final PartnerOrmLite partner) {
        this.partner = partner;
    }

    public final void setCity(final CityOrmLite city) {
        this.city = city;
    }
}
