/*
 * Maps a COUNTRY row that holds a code and a name beside the inherited string id; cities reference
 * it and load it automatically when they are read.
 */
package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Country ORMLite class.
 */
@DatabaseTable(tableName = CountryOrmLite.TABLE)
public class CountryOrmLite extends EntityOrmLite {

    public static final String TABLE = "COUNTRY";
    /**
     * Unlike the constants in AccountLabelOrmLite or CreditCardOrmLite, these are private and
     * cannot be used from other classes.
     */
    private static final String COLUMN_CODE = "code";
    private static final String COLUMN_NAME = "name";

    @DatabaseField(columnName = COLUMN_CODE)
    private String code;

    @DatabaseField(columnName = COLUMN_NAME)
    private String name;

    public CountryOrmLite() {
    }

    public CountryOrmLite(String id) {
        super(id);
    }

    /*
    * GETTERS - SETTERS
     */

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setName(String name) {
        this.name = name;
    }

}
