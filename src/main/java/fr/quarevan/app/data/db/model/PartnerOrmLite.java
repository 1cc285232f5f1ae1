package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Partner operator (ORMLite row); its country is a foreign row of COUNTRY.
 */
@DatabaseTable(tableName = PartnerOrmLite.TABLE)
public class PartnerOrmLite extends EntityOrmLite {

    public static final String TABLE = "PARTNER";

    @DatabaseField(columnName = "code")
    private String code;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "url")
    private String url;

    @DatabaseField(columnName = "description")
    private String description;

    @DatabaseField(columnName = "country", foreign = true, foreignAutoRefresh = true)
    private CountryOrmLite country;

    @DatabaseField(columnName = "logo_url")
    private String logoUrl;

    @DatabaseField(columnName = "type")
    private String type;

    @DatabaseField(columnName = "is_origin_required")
    private boolean isOriginRequired;

    @DatabaseField(columnName = "main_city_id")
    private String mainCityId;

    /** The time zone id (e.g. "Europe/Paris") the partner's orders are made in. */
    @DatabaseField(columnName = "time_zone")
    private String timeZone;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public PartnerOrmLite() {
    }

    public PartnerOrmLite(String id) {
        super(id);
    }

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }

    public final String getDescription() {
        return description;
    }

    public final CountryOrmLite getCountry() {
        return country;
    }

    public final String getLogoUrl() {
        return logoUrl;
    }

    public final void setCode(final String code) {
        this.code = code;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final void setUrl(final String url) {
        this.url = url;
    }

    public final void setDescription(final String description) {
        this.description = description;
    }

    public final void setCountry(final CountryOrmLite country) {
        this.country = country;
    }

    public final void setLogoUrl(final String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public final String getType() {
        return type;
    }

    public final void setType(final String type) {
        this.type = type;
    }

    public final boolean isOriginRequired() {
        return isOriginRequired;
    }

    public final void setOriginRequired(final boolean isOriginRequired) {
        this.isOriginRequired = isOriginRequired;
    }

    public final String getMainCityId() {
        return mainCityId;
    }

    public final void setMainCityId(final String mainCityId) {
        this.mainCityId = mainCityId;
    }

    public final String getTimeZone() {
        return timeZone;
    }

    public final void setTimeZone(final String timeZone) {
        this.timeZone = timeZone;
    }
}
