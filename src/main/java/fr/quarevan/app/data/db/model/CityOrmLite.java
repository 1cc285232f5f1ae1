/*
 * Maps a CITY row: a name, the latitude and longitude inherited from LocationEntityOrmLite, and a
 * foreign country.
 */
package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * City ORMLite class.
 */
@DatabaseTable(tableName = CityOrmLite.TABLE)
public class CityOrmLite extends LocationEntityOrmLite {

    public static final String TABLE = "CITY";
    /**
     * Column names are private here, so other classes cannot build queries on them through these
     * constants.
     */
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_COUNTRY = "country";

    @DatabaseField(columnName = COLUMN_NAME)
    private String name;

    /**
     * Only the country's id is stored in the country column; with foreignAutoRefresh on, ORMLite
     * runs an extra query on each city read to fill in the country's code and name.
     */
    @DatabaseField(columnName = COLUMN_COUNTRY, foreign = true, foreignAutoRefresh = true)
    private CountryOrmLite country;

    public CityOrmLite() {
    }

    public CityOrmLite(String id) {
        super(id);
    }

    /*
    * GETTERS - SETTERS
     */

    public final CountryOrmLite getCountry() {
        return country;
    }

    public final String getName() {
        return name;
    }

    public final void setCountry(CountryOrmLite country) {
        this.country = country;
    }

    public final void setName(String name) {
        this.name = name;
    }

}
