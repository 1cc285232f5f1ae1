/*
 * Adds latitude and longitude columns to EntityOrmLite's id for entities that have a position,
 * such as CityOrmLite; each subclass supplies the table.
 */
package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Location entity ORMLite class.
 */

public abstract class LocationEntityOrmLite extends EntityOrmLite {

    private static final String COLUMN_LAT = "lat";
    private static final String COLUMN_LON = "lon";

    /**
     * Boxed Double, so a missing coordinate stays null instead of reading as 0.0, which would be
     * an actual map position.
     */
    @DatabaseField(columnName = COLUMN_LAT)
    private Double latitude;

    @DatabaseField(columnName = COLUMN_LON)
    private Double longitude;

    public LocationEntityOrmLite() {
    }

    public LocationEntityOrmLite(String id) {
        super(id);
    }

    /*
    * GETTERS - SETTERS
     */

    public final Double getLatitude() {
        return latitude;
    }

    public final Double getLongitude() {
        return longitude;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
